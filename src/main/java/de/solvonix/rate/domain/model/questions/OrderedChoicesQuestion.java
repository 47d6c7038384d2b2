package de.solvonix.rate.domain.model.questions;

import java.util.List;

/**
 * A question with multiple choices form which the user can select multiple answers in a specific order
 */
public final class OrderedChoicesQuestion extends Question {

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
	 * The list order is the order of the choices as given. The list is held by reference, not
	 * copied, so caller changes show through getChoices. Empty lists and duplicates are accepted.
	 */
	public final List<String> choices;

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
	 * @param questionType          the question type - see the QuestionType definition for more information
	 * @param choices               the user choices
	 */
	public OrderedChoicesQuestion(final int id,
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
	                              final List<String> choices) {

		// text, questionType and choices are required, and each throws NullPointerException named
		// after the parameter. additionalInformation and mediaType may be null.
		if (text == null) {
			throw new NullPointerException("text");
		}

		// Any non-null QuestionType is accepted; nothing ties this class to
		// QuestionType.OrderedChoicesQuestion.
		if (questionType == null) {
			throw new NullPointerException("questionType");
		}

		if (choices == null) {
			throw new NullPointerException("choices");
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
		// Keeps the caller's list itself; copy it here if the order must not change after
		// construction.
		this.choices = choices;
	}

	/**
	 * Getter.
	 *
	 * @return the user choices
	 */
	public final List<String> getChoices() {
		return choices;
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
