/*
 * Holds one semantic question as an immutable value that adds two end labels, leftValue and
 * rightValue, to the fields shared by the other question classes. The constructor rejects a null
 * text, questionType, leftValue or rightValue, then copies each argument into a public final
 * field. Getters marked as overrides of Question return the shared fields, and getLeftValue and
 * getRightValue return the two labels unchanged.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticQuestion extends Question {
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
     * Label string for the left end; guaranteed non-null by the constructor, though it may be
     * empty.
     */
    public final String leftValue;
    /**
     * Label string for the right end; non-null under the same check, with no rule tying it to
     * leftValue, so the two may be equal.
     */
    public final String rightValue;

    public SemanticQuestion(int id, int pageId, String text, String additionalInformation, boolean allowTextComment,
            boolean allowImageComment, boolean allowAudioComment, boolean allowVideoComment, boolean isSkippable,
            QuestionType questionType, MediaType mediaType, String leftValue, String rightValue) {
        // Each check throws an exception naming the parameter when it is null, and the throw null
        // behind it raises a NullPointerException anyway; the four checks run before any
        // assignment, so a failed one leaves no partly built instance.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (questionType == null) {
            Intrinsics.checkNotNullParameter(questionType, "questionType");
            throw null;
        }
        if (leftValue == null) {
            Intrinsics.checkNotNullParameter(leftValue, "leftValue");
            throw null;
        }
        if (rightValue == null) {
            Intrinsics.checkNotNullParameter(rightValue, "rightValue");
            throw null;
        }
        this.id = id;
        this.pageId = pageId;
        this.text = text;
        // additionalInformation and mediaType pass no check and may be null.
        this.additionalInformation = additionalInformation;
        this.allowTextComment = allowTextComment;
        this.allowImageComment = allowImageComment;
        this.allowAudioComment = allowAudioComment;
        this.allowVideoComment = allowVideoComment;
        this.isSkippable = isSkippable;
        this.questionType = questionType;
        this.mediaType = mediaType;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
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

    public final String getLeftValue() {
        return this.leftValue;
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

    public final String getRightValue() {
        return this.rightValue;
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
