package de.solvonix.rate.domain.model.questions;

import java.io.Serializable;

/**
 * A survey *introduction*
 */
public final class IntroductionQuestion extends Question implements Serializable {

	/**
	 * Serializable although Question is not. Java serialization then needs Question's no-arg
	 * constructor, which exists implicitly. Fields later added to Question would not be written.
	 * With no serialVersionUID, changing these fields changes the computed id, and older streams
	 * stop loading.
	 */
	public final int id;
	public final int pageId;
	
	public final boolean allowTextComment;
	public final boolean allowImageComment;
	public final boolean allowAudioComment;
	public final boolean allowVideoComment;
	
	public final String additionalInformation;

	public final String text;
	public final QuestionType questionType;
	public final MediaType mediaType;
	public final boolean isSkippable;

	/**
	 * Ctor.
	 *
	 * @param id the introduction id
	 * @param pageId the pageId id
	 * @param text the label to be shown to the user
	 * @param questionType the question type
	 * @param mediaType the type of the media item
	 * @param allowTextComment true, if the user can add a textual comment, otherwise false
	 * @param allowImageComment true, if the user can add an image as comment, otherwise false
	 * @param allowAudioComment true, if the user can add an audio comment, otherwise false
	 * @param allowVideoComment true, if the user can add an video comment, otherwise false
	 * @param isSkippable true, if users can skip this page, otherwise false
	 * @param additionalInformation an additional information string with a text that may be shown if a user requests for more information
	 */
	public IntroductionQuestion(final int id,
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

		// text and questionType are required and throw NullPointerException named after the
		// parameter. additionalInformation and mediaType may be null.
		if (text == null) {
			throw new NullPointerException("text");
		}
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
		return this.text;
	}

	@Override
	public QuestionType getQuestionType() {
		return this.questionType;
	}

	@Override
	public MediaType getMediaType() {
		return this.mediaType;
	}

	@Override
	public boolean isSkippable() {
		return this.isSkippable;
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
