/*
 * Holds one rating-matrix question as an immutable value: the constructor rejects a null text,
 * questionType, choices or scale, then copies each argument into a public final field. The getters
 * marked as overrides of Question return those fields unchanged, and getChoices and getScale
 * expose the two lists that set this kind apart from the others in the package. Nothing is
 * computed after construction, so a field and its getter always give the same value.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RatingMatrixQuestion extends Question {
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
     * Choice strings, kept as the list reference the caller passed in, so later changes the caller
     * makes to that list show through here.
     */
    public final List<String> choices;
    /**
     * Scale entries, each a RatingScaleModel wrapping one non-null string; also kept as the
     * caller's list reference.
     */
    public final List<RatingScaleModel> scale;

    public RatingMatrixQuestion(int id, int pageId, String text, String additionalInformation, boolean allowTextComment,
            boolean allowImageComment, boolean allowAudioComment, boolean allowVideoComment, boolean isSkippable,
            QuestionType questionType, MediaType mediaType, List<String> choices, List<RatingScaleModel> scale) {
        // Intrinsics.checkNotNullParameter throws an exception naming the parameter when it is
        // null, and the throw null after it raises a NullPointerException in any case, so a null
        // here stops construction before any field is assigned.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (questionType == null) {
            Intrinsics.checkNotNullParameter(questionType, "questionType");
            throw null;
        }
        if (choices == null) {
            Intrinsics.checkNotNullParameter(choices, "choices");
            throw null;
        }
        if (scale == null) {
            Intrinsics.checkNotNullParameter(scale, "scale");
            throw null;
        }
        this.id = id;
        this.pageId = pageId;
        this.text = text;
        // additionalInformation and mediaType pass no check and may be stored as null, so code
        // reading them must handle null.
        this.additionalInformation = additionalInformation;
        this.allowTextComment = allowTextComment;
        this.allowImageComment = allowImageComment;
        this.allowAudioComment = allowAudioComment;
        this.allowVideoComment = allowVideoComment;
        this.isSkippable = isSkippable;
        this.questionType = questionType;
        this.mediaType = mediaType;
        this.choices = choices;
        this.scale = scale;
    }

    /**
     * Hands out the stored list object itself rather than a copy.
     */
    public final List<String> getChoices() {
        return this.choices;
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
