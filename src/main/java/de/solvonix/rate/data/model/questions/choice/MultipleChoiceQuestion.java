/*
 * Implements ChoiceQuestion for a question whose data holds a list of choices and settings for an
 * extra other entry, next to the shared Question fields. The constructor assigns each value once
 * to a public final field, and its overriding accessor returns it unchanged, with no validation or
 * defaulting. The choices list is kept by reference rather than copied, so whoever built it shares
 * it with this object.
 */
package de.solvonix.rate.data.model.questions.choice;

import androidx.annotation.NonNull;

import java.util.List;

public final class MultipleChoiceQuestion extends ChoiceQuestion {
    public final int id;
    public final String text;
    /**
     * final fixes only the reference; the list's contents can still change through the caller's
     * reference or through the one getChoices returns.
     */
    public final java.util.List<String> choices;
    public final boolean addOtherChoiceInput;
    public final String otherChoiceName;
    public final boolean isOtherChoiceUsed;
    public final String additionalInformation;
    public final boolean allow_text_comment;
    public final boolean allow_image_comment;
    public final boolean allow_audio_comment;
    public final boolean allow_video_comment;
    public final boolean skippable;
    public final String questionType;
    public final int page_id;
    public final String media_type;
    public final int page_order;

    /**
     * text comes before choices here, the reverse of SingleChoiceQuestion, and the three
     * other-choice arguments sit among five more booleans, so calls must follow this exact order.
     * otherChoiceName is accepted as null whatever addOtherChoiceInput holds, since the
     * constructor does not link the two.
     */
    public MultipleChoiceQuestion(int id, @NonNull String text, @NonNull List<String> choices, boolean addOtherChoiceInput, @javax.annotation.Nullable String otherChoiceName, boolean isOtherChoiceUsed, @javax.annotation.Nullable String additionalInformation, boolean allow_text_comment, boolean allow_image_comment, boolean allow_audio_comment, boolean allow_video_comment, boolean skippable, @NonNull String questionType, int page_id, @javax.annotation.Nullable String media_type, int page_order) {
        this.id = id;
        this.text = text;
        this.choices = choices;
        this.addOtherChoiceInput = addOtherChoiceInput;
        this.otherChoiceName = otherChoiceName;
        this.isOtherChoiceUsed = isOtherChoiceUsed;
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
    }

    @Override
    public List<String> getChoices() {
        return choices;
    }

    @Override
    public boolean getAddOtherChoiceInput() {
        return addOtherChoiceInput;
    }

    /**
     * May return null, since the constructor accepts a null name unchanged.
     */
    @Override
    public String getOtherChoiceName() {
        return otherChoiceName;
    }

    /**
     * Returns the flag given at construction; because the field is final, nothing in this class
     * can update it later.
     */
    @Override
    public boolean isOtherChoiceUsed() {
        return isOtherChoiceUsed;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    @Override
    public boolean getSkippable() {
        return skippable;
    }

    @Override
    public String getQuestionType() {
        return questionType;
    }

    @Override
    public boolean getAllow_text_comment() {
        return allow_text_comment;
    }

    @Override
    public boolean getAllow_image_comment() {
        return allow_image_comment;
    }

    @Override
    public boolean getAllow_audio_comment() {
        return allow_audio_comment;
    }

    @Override
    public boolean getAllow_video_comment() {
        return allow_video_comment;
    }

    @Override
    public int getPage_id() {
        return page_id;
    }

    @Override
    public String getMedia_type() {
        return media_type;
    }

    @Override
    public int getPage_order() {
        return page_order;
    }
}
