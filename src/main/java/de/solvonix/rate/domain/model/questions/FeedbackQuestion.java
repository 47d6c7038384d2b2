package de.solvonix.rate.domain.model.questions;

/**
 * A *free input feedback* question
 */
public final class FeedbackQuestion extends Question {
	
	/**
	 * Positional order is id, pageId, text, additionalInformation, the four comment flags,
	 * isSkippable, questionType, mediaType, ratingScaleName. This differs from the Javadoc list
	 * below, so follow the signature.
	 */
	public final int id;
	public final int pageId;
	public final String additionalInformation;

	public final boolean allowTextComment;
	public final boolean allowImageComment;
	public final boolean allowAudioComment;
	public final boolean allowVideoComment;
	
	public final boolean isSkippable;

	public final String text;
	public final QuestionType questionType;
	public final MediaType mediaType;
	
	/**
	 * Required: the constructor rejects null, so getRatingScaleName never returns null.
	 */
	public final String ratingScaleName;

	/**
	 * Ctor.
	 *
	 * @param id                    the id of the question
	 * @param pageId                the page id of this question
	 * @param additionalInformation an addditional information string with a text that may be shown if a user requests for more information
	 * @param allowTextComment      if comments to this question are allowed
	 * @param allowImageComment     if image comments to this question are allowed
	 * @param allowAudioComment     if audio comments to this question are allowed
	 * @param allowVideoComment     if video comments to this question are allowed
	 * @param isSkippable           if this question can be skipped
	 * @param text                  the text of the question sent to the user
	 * @param mediaType             the media type of any media item linked to this question
	 * @param questionType          the question type - see the QuestionType definition for more information
	 * @param ratingScaleName       the name of the rating scale
	 */
	public FeedbackQuestion(final int id,
	                        final int pageId,
	                        final String text,
	                        final String additionalInformation,
	                        final boolean allowTextComment,
	                        final boolean allowImageComment,
	                        final boolean allowAudioComment,
	                        final boolean allowVideoComment,
	                        final boolean isSkippable,
	                        final QuestionType questionType,
	                        final MediaType mediaType,
	                        final String ratingScaleName) {

		// Only text, questionType and ratingScaleName are checked. additionalInformation and
		// mediaType may be null and are stored as given. Each check throws NullPointerException
		// with the parameter name as message, before any field is set.
		if (text == null) {
			throw new NullPointerException("text");
		}

		// Any non-null QuestionType is accepted; nothing ties this class to
		// QuestionType.FeedbackQuestion.
		if (questionType == null) {
			throw new NullPointerException("questionType");
		}

		if (ratingScaleName == null) {
			throw new NullPointerException("ratingScaleName");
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
		this.ratingScaleName = ratingScaleName;
	}
	
	/**
	 * @return the name of the rating scale
	 */
	public final String getRatingScaleName() {
		return ratingScaleName;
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
