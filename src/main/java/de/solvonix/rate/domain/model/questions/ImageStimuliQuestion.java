package de.solvonix.rate.domain.model.questions;

/**
 * An *image stimuli* question
 */
public final class ImageStimuliQuestion extends Question {

	/**
	 * Positional order is id, pageId, text, additionalInformation, the four comment flags,
	 * isSkippable, questionType, mediaType, as in the signature.
	 */
	public final int id;
	public final int pageId;
	public final String additionalInformation;

	public final boolean allowTextComment;
	public final boolean allowImageComment;
	public final boolean allowAudioComment;
	public final boolean allowVideoComment;
	
	public final boolean isSkippable;

	/**
	 * Unlike the other question classes, text is not null-checked here, so getText may return null
	 * for this type.
	 */
	public final String text;
	public final QuestionType questionType;
	public final MediaType mediaType;

	/**
	 * Ctor.
	 *
	 * @param id                    the id of the question
	 * @param pageId                the page id of this question
	 * @param additionalInformation an additional information string with a text that may be shown if a user requests for more information
	 * @param allowTextComment      if comments to this question are allowed
	 * @param allowImageComment     if image comments to this question are allowed
	 * @param allowAudioComment     if audio comments to this question are allowed
	 * @param allowVideoComment     if video comments to this question are allowed
	 * @param isSkippable           if this question can be skipped
	 * @param text                  the text of the question sent to the user
	 * @param mediaType             the media type of any media item linked to this question
	 * @param questionType          the question typ - see the QuestionType definition for more information
	 */
	public ImageStimuliQuestion(final int id,
	                            final int pageId,
	                            final String text,
	                            final String additionalInformation,
	                            final boolean allowTextComment,
	                            final boolean allowImageComment,
	                            final boolean allowAudioComment,
	                            final boolean allowVideoComment,
	                            final boolean isSkippable,
	                            final QuestionType questionType,
	                            final MediaType mediaType) {

		// questionType is the only argument rejected on null. It throws NullPointerException named
		// after the parameter. Text, additionalInformation and mediaType are stored as given, and
		// any QuestionType kind is accepted.
		if (questionType == null) {
			throw new NullPointerException("questionType");
		}

		this.id = id;
		this.pageId = pageId;
		this.additionalInformation = additionalInformation;
		this.allowTextComment = allowTextComment;
		this.allowImageComment = allowImageComment;
		this.allowAudioComment = allowAudioComment;
		this.allowVideoComment = allowVideoComment;
		this.isSkippable = isSkippable;
		this.text = text;
		this.questionType = questionType;
		this.mediaType = mediaType;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public int getPageId() {
		return pageId;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public QuestionType getQuestionType() {
		return questionType;
	}

	@Override
	public MediaType getMediaType() {
		return mediaType;
	}

	@Override
	public boolean isSkippable() {
		return isSkippable;
	}

	@Override
	public boolean getAllowTextComment() {
		return allowTextComment;
	}

	@Override
	public boolean getAllowImageComment() {
		return allowImageComment;
	}

	@Override
	public boolean getAllowAudioComment() {
		return allowAudioComment;
	}

	@Override
	public boolean getAllowVideoComment() {
		return allowVideoComment;
	}

	@Override
	public String getAdditionalInformation() {
		return additionalInformation;
	}
}
