/*
 * Immutable data holder for a slider question that adds two end labels, a unit, a digit count, a
 * step size and two boolean flags to the shared Question fields. The constructor validates the
 * required strings, then copies all nineteen arguments into public final fields. The getters
 * return them unchanged, and Question.toJson serializes the object.
 */
package de.solvonix.rate.data.model.questions;

public final class NumericSliderQuestion extends Question {
	
	public final int id;
	public final boolean skippable;
	public final int page_id;
	public final int page_order;
	public final boolean allow_text_comment;
	public final boolean allow_image_comment;
	public final boolean allow_audio_comment;
	public final boolean allow_video_comment;
	public final String media_type;
	public final String additionalInformation;
	public final String text;
	public final String questionType;
	/**
	 * The end values are kept as strings, not numbers. Nothing here parses them or compares them
	 * with each other.
	 */
	public final String leftValue;
	public final String rightValue;
	public final String unit;
	public final int nrOfDigits;
	public final float stepSize;
	public final boolean showSliderValue;
	public final boolean showRange;
	
	/**
	 * The shared parameters follow the ImageStimuliQuestion order and the slider-specific ones
	 * come last. With five booleans and several ints in a row, a positional mistake still
	 * compiles.
	 */
	public NumericSliderQuestion(int id, String text, String additionalInformation, boolean allow_text_comment, boolean allow_image_comment, boolean allow_audio_comment, boolean allow_video_comment, boolean skippable, String questionType, int page_id, String media_type, int page_order, String leftValue, String rightValue, String unit, int nrOfDigits, float stepSize, boolean showSliderValue, boolean showRange) {
		if (text == null) {
			throw new NullPointerException("text");
		}
		if (questionType == null) {
			throw new NullPointerException("questionType");
		}
		// leftValue, rightValue and unit must be non-null in addition to text and questionType.
		// Only null is rejected; their content is not checked.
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
		this.text = text;
		this.additionalInformation = additionalInformation;
		this.allow_text_comment = allow_text_comment;
		this.allow_image_comment = allow_image_comment;
		this.allow_audio_comment = allow_audio_comment;
		this.allow_video_comment = allow_video_comment;
		this.skippable = skippable;
		this.questionType = questionType;
		this.page_id = page_id;
		this.media_type = media_type;
		this.page_order = page_order;
		this.leftValue = leftValue;
		this.rightValue = rightValue;
		this.unit = unit;
		// nrOfDigits and stepSize are stored with no range check, so zero, negative or NaN step
		// sizes are kept as given.
		this.nrOfDigits = nrOfDigits;
		this.stepSize = stepSize;
		this.showSliderValue = showSliderValue;
		this.showRange = showRange;
	}
	
	@Override
	public final int getId() {
		return id;
	}
	
	
	@Override
	public final String getText() {
		return text;
	}
	
	@Override
	public final String getAdditionalInformation() {
		return additionalInformation;
	}
	
	@Override
	public final boolean getSkippable() {
		return skippable;
	}
	
	@Override
	public final String getQuestionType() {
		return questionType;
	}
	
	@Override
	public final boolean getAllow_text_comment() {
		return allow_text_comment;
	}
	
	@Override
	public final boolean getAllow_image_comment() {
		return allow_image_comment;
	}
	
	@Override
	public final boolean getAllow_audio_comment() {
		return allow_audio_comment;
	}
	
	@Override
	public final boolean getAllow_video_comment() {
		return allow_video_comment;
	}
	
	@Override
	public final int getPage_id() {
		return page_id;
	}
	
	@Override
	public final int getPage_order() {
		return page_order;
	}
	
	@Override
	public final String getMedia_type() {
		return media_type;
	}
	
	/**
	 * The slider getters are not overrides, so they can be reached only through a
	 * NumericSliderQuestion reference, not a plain Question.
	 */
	public final String getLeftValue() {
		return leftValue;
	}
	
	public final String getRightValue() {
		return rightValue;
	}
	
	public final String getUnit() {
		return unit;
	}
	
	public final int getNrOfDigits() {
		return nrOfDigits;
	}
	
	public final float getStepSize() {
		return stepSize;
	}
	
	public final boolean getShowSliderValue() {
		return showSliderValue;
	}
	
	public final boolean getShowRange() {
		return showRange;
	}
}
