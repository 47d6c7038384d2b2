/*
 * Immutable data holder for a question that carries only the shared Question fields and requires
 * text. The arguments are copied into public final fields, the overriding getters return them
 * unchanged, and Question.toJson serializes the instance through Gson.
 */
package de.solvonix.rate.data.model.questions;

public final class OpenEndedQuestion extends Question {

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
	 * The parameter order matches FeedbackQuestion without ratingScaleName: skippable and
	 * questionType come right after additionalInformation and ahead of the comment flags. This
	 * differs from ImageStimuliQuestion.
	 */
	public OpenEndedQuestion(int id, String text, String additionalInformation, boolean skippable, String questionType,
	                         boolean allow_text_comment, boolean allow_image_comment, boolean allow_audio_comment,
	                         boolean allow_video_comment, int page_id, String media_type, int page_order) {
		// A null text or questionType is rejected with a NullPointerException that carries the
		// parameter name. additionalInformation and media_type may be null.
		if (text == null) {
			throw new NullPointerException("text");
		}
		if (questionType == null) {
			throw new NullPointerException("questionType");
		}
		this.id = id;
		this.text = text;
		this.additionalInformation = additionalInformation;
		this.skippable = skippable;
		this.questionType = questionType;
		// The four comment flags are independent. Nothing enforces that at least one is set or
		// that they agree with media_type.
		this.allow_text_comment = allow_text_comment;
		this.allow_image_comment = allow_image_comment;
		this.allow_audio_comment = allow_audio_comment;
		this.allow_video_comment = allow_video_comment;
		this.page_id = page_id;
		this.media_type = media_type;
		this.page_order = page_order;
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
}
