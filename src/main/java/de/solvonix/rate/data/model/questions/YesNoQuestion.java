/*
 * Holds a yes/no question's data as public final fields set once by the constructor, and overrides
 * each Question accessor to return its stored value. It also carries an explain flag whose
 * accessor, getExplain, has no Override marker. Nothing is validated, so each getter returns
 * exactly what the caller supplied.
 */
package de.solvonix.rate.data.model.questions;

import androidx.annotation.NonNull;

public final class YesNoQuestion extends Question {
    public final boolean explain;
    public final int id;
    public final String text;
    public final String additionalInformation;
    public final boolean skippable;
    public final String questionType;
    public final boolean allow_text_comment;
    public final boolean allow_image_comment;
    public final boolean allow_audio_comment;
    public final boolean allow_video_comment;
    public final int page_id;
    public final String media_type;
    public final int page_order;

    /**
     * explain is the first argument, ahead of id, and skippable and the four comment flags come
     * later, so six booleans sit in fixed positions. Mixing up their order compiles but stores the
     * wrong flags. The NonNull and Nullable marks only document which strings may be null.
     */
    public YesNoQuestion(boolean explain, int id, @NonNull String text, @javax.annotation.Nullable String additionalInformation, boolean skippable, @NonNull String questionType, boolean allow_text_comment, boolean allow_image_comment, boolean allow_audio_comment, boolean allow_video_comment, int page_id, @javax.annotation.Nullable String media_type, int page_order) {
        this.explain = explain;
        this.id = id;
        this.text = text;
        this.additionalInformation = additionalInformation;
        this.skippable = skippable;
        this.questionType = questionType;
        this.allow_text_comment = allow_text_comment;
        this.allow_image_comment = allow_image_comment;
        this.allow_audio_comment = allow_audio_comment;
        this.allow_video_comment = allow_video_comment;
        this.page_id = page_id;
        this.media_type = media_type;
        this.page_order = page_order;
    }

    /**
     * Declared final, although the class itself is already final, so the modifier changes nothing.
     * It returns the value passed as the constructor's first argument.
     */
    public final boolean getExplain() {
        return explain;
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

    /**
     * Null whenever the constructor received null, as that parameter is marked Nullable.
     */
    @Override
    public String getMedia_type() {
        return media_type;
    }

    @Override
    public int getPage_order() {
        return page_order;
    }
}
