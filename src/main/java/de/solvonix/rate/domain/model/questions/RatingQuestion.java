/*
 * Holds one rating question as an immutable value whose extra data is a list of RatingScaleModel
 * scale entries. The constructor rejects a null text, questionType or scale, then copies each
 * argument into a public final field. The getters marked as overrides of Question return those
 * fields unchanged, and getScale adds access to the scale. No values are derived after
 * construction.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RatingQuestion extends Question {
    public final int id;
    public final int pageId;
    public final String text;
    public final String additionalInformation;
    public final boolean allowTextComment;
    public final boolean allowImageComment;
    public final boolean allowAudioComment;
    public final boolean allowVideoComment;
    public final boolean isSkippable;
    public final QuestionType questionType;
    public final MediaType mediaType;
    /**
     * Scale entries, kept as the list reference the caller passed in, so changes the caller makes
     * to that list are visible through this field and getScale.
     */
    public final List<RatingScaleModel> scale;

    public RatingQuestion(int id, int pageId, String text, String additionalInformation, boolean allowTextComment,
            boolean allowImageComment, boolean allowAudioComment, boolean allowVideoComment, boolean isSkippable,
            QuestionType questionType, MediaType mediaType, List<RatingScaleModel> scale) {
        // The check throws an exception naming the parameter when it is null, and the throw null
        // behind it raises a NullPointerException anyway, so no instance is created with a null
        // text, questionType or scale.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (questionType == null) {
            Intrinsics.checkNotNullParameter(questionType, "questionType");
            throw null;
        }
        if (scale == null) {
            Intrinsics.checkNotNullParameter(scale, "scale");
            throw null;
        }
        this.id = id;
        this.pageId = pageId;
        this.text = text;
        // additionalInformation and mediaType are not checked, so either may hold null.
        this.additionalInformation = additionalInformation;
        this.allowTextComment = allowTextComment;
        this.allowImageComment = allowImageComment;
        this.allowAudioComment = allowAudioComment;
        this.allowVideoComment = allowVideoComment;
        this.isSkippable = isSkippable;
        this.questionType = questionType;
        this.mediaType = mediaType;
        this.scale = scale;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public String getAdditionalInformation() {
        return this.additionalInformation;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean getAllowAudioComment() {
        return this.allowAudioComment;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean getAllowImageComment() {
        return this.allowImageComment;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean getAllowTextComment() {
        return this.allowTextComment;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean getAllowVideoComment() {
        return this.allowVideoComment;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public int getId() {
        return this.id;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public MediaType getMediaType() {
        return this.mediaType;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public int getPageId() {
        return this.pageId;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public QuestionType getQuestionType() {
        return this.questionType;
    }

    /**
     * Returns the stored list object, not a copy.
     */
    public final List<RatingScaleModel> getScale() {
        return this.scale;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public String getText() {
        return this.text;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean isSkippable() {
        return this.isSkippable;
    }
}
