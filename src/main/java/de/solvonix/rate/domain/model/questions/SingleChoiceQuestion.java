/*
 * Holds one single-choice question as an immutable value that adds a list of choice strings and
 * three settings for an extra other choice to the fields shared by the other question classes. The
 * constructor rejects a null text, questionType or choices, then copies each argument into a
 * public final field. Getters marked as overrides of Question return the shared fields, and the
 * remaining getters return the choice-related values unchanged.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SingleChoiceQuestion extends Question {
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
     * Choice strings, kept as the list reference the caller passed in, so later changes to that
     * list show through here and in getChoices.
     */
    public final List<String> choices;
    /**
     * Flag stored as given; the constructor does not relate it to otherChoiceName or
     * isOtherChoiceUsed.
     */
    public final boolean addOtherChoiceInput;
    /**
     * Not null-checked, so it may be null even when addOtherChoiceInput is true.
     */
    public final String otherChoiceName;
    /**
     * Stored independently of addOtherChoiceInput; the constructor accepts true here alongside
     * false there.
     */
    public final boolean isOtherChoiceUsed;

    public SingleChoiceQuestion(int id, int pageId, String text, String additionalInformation, boolean allowTextComment,
            boolean allowImageComment, boolean allowAudioComment, boolean allowVideoComment, boolean isSkippable,
            QuestionType questionType, MediaType mediaType, List<String> choices, boolean addOtherChoiceInput,
            String otherChoiceName, boolean isOtherChoiceUsed) {
        // Each check throws an exception naming the parameter on null, and the throw null after it
        // raises a NullPointerException anyway, so construction stops before any field is
        // assigned.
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
        this.id = id;
        this.pageId = pageId;
        this.text = text;
        // additionalInformation and mediaType are not checked and may hold null.
        this.additionalInformation = additionalInformation;
        this.allowTextComment = allowTextComment;
        this.allowImageComment = allowImageComment;
        this.allowAudioComment = allowAudioComment;
        this.allowVideoComment = allowVideoComment;
        this.isSkippable = isSkippable;
        this.questionType = questionType;
        this.mediaType = mediaType;
        this.choices = choices;
        this.addOtherChoiceInput = addOtherChoiceInput;
        this.otherChoiceName = otherChoiceName;
        this.isOtherChoiceUsed = isOtherChoiceUsed;
    }

    public final boolean getAddOtherChoiceInput() {
        return this.addOtherChoiceInput;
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

    /**
     * Returns the stored list object itself, not a copy.
     */
    public final List<String> getChoices() {
        return this.choices;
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
     * May return null, because the constructor accepts a null name.
     */
    public final String getOtherChoiceName() {
        return this.otherChoiceName;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public int getPageId() {
        return this.pageId;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public QuestionType getQuestionType() {
        return this.questionType;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public String getText() {
        return this.text;
    }

    public final boolean isOtherChoiceUsed() {
        return this.isOtherChoiceUsed;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean isSkippable() {
        return this.isSkippable;
    }
}
