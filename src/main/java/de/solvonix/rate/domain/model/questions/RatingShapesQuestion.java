/*
 * Holds one shape-based rating question as an immutable value, adding a shape count and a
 * RatingShapes kind to the fields shared by the other question classes. The constructor rejects a
 * null text, questionType or shape, then copies each argument into a public final field. Getters
 * marked as overrides of Question return the shared fields, and getNrOfShapes and getShape return
 * the two extra ones unchanged.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

public final class RatingShapesQuestion extends Question {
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
     * Number of shapes as given; no range check is made, so zero or negative values are stored as
     * they are.
     */
    public final int nrOfShapes;
    /**
     * One of the RatingShapes subclasses; never null once constructed.
     */
    public final RatingShapes shape;

    public RatingShapesQuestion(int id, int pageId, String text, String additionalInformation, boolean allowTextComment,
            boolean allowImageComment, boolean allowAudioComment, boolean allowVideoComment, boolean isSkippable,
            QuestionType questionType, MediaType mediaType, int nrOfShapes, RatingShapes shape) {
        // Each check throws an exception naming the parameter when it is null, and the throw null
        // after it raises a NullPointerException regardless, so construction stops before any
        // field is assigned.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (questionType == null) {
            Intrinsics.checkNotNullParameter(questionType, "questionType");
            throw null;
        }
        if (shape == null) {
            Intrinsics.checkNotNullParameter(shape, "shape");
            throw null;
        }
        this.id = id;
        this.pageId = pageId;
        this.text = text;
        // additionalInformation and mediaType are stored without a null check and may be null.
        this.additionalInformation = additionalInformation;
        this.allowTextComment = allowTextComment;
        this.allowImageComment = allowImageComment;
        this.allowAudioComment = allowAudioComment;
        this.allowVideoComment = allowVideoComment;
        this.isSkippable = isSkippable;
        this.questionType = questionType;
        this.mediaType = mediaType;
        this.nrOfShapes = nrOfShapes;
        this.shape = shape;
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

    /**
     * Returns the count exactly as passed to the constructor.
     */
    public final int getNrOfShapes() {
        return this.nrOfShapes;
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
     * Callers telling the shape apart should use instanceof, because instances other than each
     * subclass's INSTANCE can exist.
     */
    public final RatingShapes getShape() {
        return this.shape;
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
