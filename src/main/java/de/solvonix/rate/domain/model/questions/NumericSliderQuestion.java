package de.solvonix.rate.domain.model.questions;

/**
 * A question with an continuous slider for numeric values and optional unit
 */
public final class NumericSliderQuestion extends Question {
	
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
	 * Kept as strings and never parsed here, so nothing checks that they are numeric or that
	 * leftValue lies below rightValue.
	 */
	public final String leftValue;
	public final String rightValue;
	/**
	 * Required non-null, unlike additionalInformation and mediaType.
	 */
	public final String unit;
	/**
	 * Stored unchecked, so zero or negative values pass the constructor, and display code must not
	 * assume a positive count.
	 */
	public final int nrOfDigits;
	/**
	 * Not checked for zero or negative values, so a zero step must be handled by the slider code.
	 * Being a float, decimal steps are inexact: adding 0.1f ten times gives about 1.0000001, not
	 * 1.0.
	 */
	public final float stepSize;
	public final boolean showSliderValue;
	public final boolean showRange;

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
	 * @param leftValue             the left hand value of the slider
	 * @param rightValue            the right hand value of the slider
	 * @param unit                  the unit of the values of the slider
	 * @param nrOfDigits            the number of displayed digits
	 * @param stepSize              the step size of the slider
	 * @param showSliderValue       showSliderValue is true if the slider value should be shown, otherwise false
	 * @param showRange             showRange is true if minimum and maximum ranges should be shown, otherwise false
	 */
	public NumericSliderQuestion(final int id,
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
	                             final String leftValue,
	                             final String rightValue,
	                             final String unit,
	                             final int nrOfDigits,
	                             final float stepSize,
	                             final boolean showSliderValue,
	                             final boolean showRange) {

		// text, questionType, leftValue, rightValue and unit are required, and each throws
		// NullPointerException named after the parameter before any field is set. Arguments follow
		// the signature order: text third, then questionType before mediaType, then the slider
		// values.
		if (text == null) {
			throw new NullPointerException("text");
		}

		if (questionType == null) {
			throw new NullPointerException("questionType");
		}

		if (leftValue == null) {
			throw new NullPointerException("leftValue");
		}

		if (rightValue == null) {
			throw new NullPointerException("rightValue");
		}

		if (unit == null) {
			throw new NullPointerException("unit");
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
		this.leftValue = leftValue;
		this.rightValue = rightValue;
		this.unit = unit;
		this.nrOfDigits = nrOfDigits;
		this.stepSize = stepSize;
		this.showSliderValue = showSliderValue;
		this.showRange = showRange;
	}

	/**
	 * Getter.
	 *
	 * @return if the slider range should be dis-/enabled
	 */
	public final boolean getShowRange() {
		return showRange;
	}

	/**
	 * Getter.
	 *
	 * @return if the slider value should be dis-/enabled
	 */
	public final boolean getShowSliderValue() {
		return showSliderValue;
	}

	/**
	 * Getter.
	 *
	 * @return the step size of the slider
	 */
	public final float getStepSize() {
		return stepSize;
	}

	/**
	 * Getter.
	 *
	 * @return the number of displayed digits
	 */
	public final int getNrOfDigits() {
		return nrOfDigits;
	}

	/**
	 * Getter.
	 *
	 * @return the unit of the values of the slider
	 */
	public final String getUnit() {
		return unit;
	}

	/**
	 * Getter.
	 *
	 * @return the left hand value of the slider
	 */
	public final String getLeftValue() {
		return leftValue;
	}

	/**
	 * Getter.
	 *
	 * @return the right hand value of the slider
	 */
	public final String getRightValue() {
		return rightValue;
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
