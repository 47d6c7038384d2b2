/*
 * Holds one smiley rating question as an immutable value with only the fields shared by the
 * question classes in this package and no data of its own. The constructor rejects a null text or
 * questionType, then copies each argument into a public final field, and the getters marked as
 * overrides of Question return those fields unchanged.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

public final class RatingSmilesQuestion extends Question {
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
     * Takes the same leading parameters in the same order as the other question constructors here,
     * so a caller building one kind can pass the shared values the same way.
     */
    public RatingSmilesQuestion(int id, int pageId, String text, String additionalInformation, boolean allowTextComment,
            boolean allowImageComment, boolean allowAudioComment, boolean allowVideoComment, boolean isSkippable,
            QuestionType questionType, MediaType mediaType) {
        // The check throws an exception naming the parameter on null, and the throw null behind it
        // raises a NullPointerException in any case, so a null text or questionType prevents any
        // field being set.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        if (questionType == null) {
            Intrinsics.checkNotNullParameter(questionType, "questionType");
            throw null;
        }
        this.id = id;
        this.pageId = pageId;
        this.text = text;
        // additionalInformation and mediaType are not checked and may be stored as null.
        this.additionalInformation = additionalInformation;
        this.allowTextComment = allowTextComment;
        this.allowImageComment = allowImageComment;
        this.allowAudioComment = allowAudioComment;
        this.allowVideoComment = allowVideoComment;
        this.isSkippable = isSkippable;
        this.questionType = questionType;
        this.mediaType = mediaType;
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

    @Override // de.solvonix.rate.domain.model.questions.Question
    public String getText() {
        return this.text;
    }

    @Override // de.solvonix.rate.domain.model.questions.Question
    public boolean isSkippable() {
        return this.isSkippable;
    }
}
