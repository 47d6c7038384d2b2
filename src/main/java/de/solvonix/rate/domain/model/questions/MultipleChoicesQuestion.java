package de.solvonix.rate.domain.model.questions;

import java.util.List;

/**
 * A question with multiple choices form which the user can select multiple answers
 */
public final class MultipleChoicesQuestion extends Question {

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
	 * Held by reference, not copied, so later changes to the caller's list show through choices
	 * and getChoices. Empty lists and duplicate entries are accepted.
	 */
	public final List<String> choices;
	/**
	 * Stored unchecked against otherChoiceName, so this may be true while otherChoiceName is null.
	 */
	public final boolean addOtherChoiceInput;
	/**
	 * Not null-checked; may be null.
	 */
	public final String otherChoiceName;
	/**
	 * An answer state carried on the question object. It is stored as given, and nothing requires
	 * addOtherChoiceInput to be true when this is.
	 */
	public final boolean isOtherChoiceUsed;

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
	 * @param choices               the user choices
	 * @param addOtherChoiceInput   if another choice input should be added
	 * @param otherChoiceName       the name of the additional choice
	 * @param isOtherChoiceUsed     true, if the user selected the 'other' choice otherwise false
	 */
	public MultipleChoicesQuestion(final int id,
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
	                               final List<String> choices,
	                               final boolean addOtherChoiceInput,
	                               final String otherChoiceName,
	                               final boolean isOtherChoiceUsed) {

		// text, questionType and choices are required, and each throws NullPointerException named
		// after the parameter. additionalInformation, mediaType and otherChoiceName may be null.
		// Arguments follow the signature order, not the Javadoc order.
		if (text == null) {
			throw new NullPointerException("text");
		}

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
		// Stores the caller's list itself; a defensive copy would be needed to freeze the choices.
		this.choices = choices;
		this.addOtherChoiceInput = addOtherChoiceInput;
		this.otherChoiceName = otherChoiceName;
		this.isOtherChoiceUsed = isOtherChoiceUsed;
	}

	/**
	 * Getter.
	 *
	 * @return if another choice input should be added
	 */
	public final boolean getAddOtherChoiceInput() {
		return addOtherChoiceInput;
	}

	/**
	 * @return the name of the additional choice
	 */
	public final String getOtherChoiceName() {
		return otherChoiceName;
	}

	/**
	 * @return true, if the user selected the 'other' choice otherwise false
	 */
	public final boolean isOtherChoiceUsed() {
		return isOtherChoiceUsed;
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
