/*
 * Carries one question's data in public final fields set only by the constructor. Each Question
 * accessor is overridden to return its field unchanged. Unlike the text message and yes/no
 * classes, both text and additionalInformation are accepted as null here, so readers of this type
 * must handle a missing label.
 */
package de.solvonix.rate.data.model.questions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VideoStimuliQuestion extends Question {
    public final int id;
    public final String text;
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
     * The order differs from TextMessageQuestion: the four comment flags come right after
     * additionalInformation, and skippable follows them, before questionType. Because these are
     * all booleans, a call written in the other class's order compiles and silently mixes up the
     * flags. Nullable here is the androidx annotation and is not checked at runtime.
     */
    public VideoStimuliQuestion(int id, @Nullable String text, @Nullable String additionalInformation, boolean allow_text_comment, boolean allow_image_comment, boolean allow_audio_comment, boolean allow_video_comment, boolean skippable, @NonNull String questionType, int page_id, @Nullable String media_type, int page_order) {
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
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Can return null, because text is declared Nullable in the constructor and is stored without
     * a fallback.
     */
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
