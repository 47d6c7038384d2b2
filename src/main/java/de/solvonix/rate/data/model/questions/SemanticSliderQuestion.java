/*
 * Immutable data holder for a slider question that adds two end labels, leftValue and rightValue,
 * to the shared Question fields. It has none of the unit, digit, step or boolean flag fields that
 * NumericSliderQuestion has. The constructor checks the required strings and copies all fourteen
 * arguments into public final fields, which the getters return unchanged for Question.toJson and
 * other callers.
 */
package de.solvonix.rate.data.model.questions;

public final class SemanticSliderQuestion extends Question {
	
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
	public final String leftValue;
	public final String rightValue;
	
	/**
	 * The argument layout matches the first fourteen parameters of NumericSliderQuestion, so a
	 * call can be adapted by dropping the last five.
	 */
	public SemanticSliderQuestion(int id, String text, String additionalInformation, boolean allow_text_comment, boolean allow_image_comment, boolean allow_audio_comment, boolean allow_video_comment, boolean skippable, String questionType, int page_id, String media_type, int page_order, String leftValue, String rightValue) {
		// text, questionType, leftValue and rightValue all reject null with a NullPointerException
		// named after the argument. additionalInformation and media_type may be null.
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
		// The end labels are stored as given; nothing here checks that they differ or are
		// non-empty.
		this.leftValue = leftValue;
		this.rightValue = rightValue;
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
	 * These two getters are not overrides, so reaching them needs a SemanticSliderQuestion
	 * reference.
	 */
	public final String getLeftValue() {
		return leftValue;
	}
	
	public final String getRightValue() {
		return rightValue;
	}
}
