/*
 * Holds a rating question that carries only the properties every Question exposes, with no scale,
 * choices or shape of its own. The constructor stores each argument in a public final field and
 * every getter returns its field. The object is therefore read-only after construction and can be
 * passed wherever a Question is expected.
 */
package de.solvonix.rate.data.model.questions.rating;

import de.solvonix.rate.data.model.questions.Question;

import org.jetbrains.annotations.NotNull;

public final class RatingSmilesQuestion extends Question {

    public final int id;

    @NotNull
    public final String text;

    public final String additionalInformation;

    public final boolean skippable;

    @NotNull
    public final String questionType;

    /**
     * Each comment flag is stored on its own; nothing here checks that at least one is set or that
     * they agree with skippable.
     */
    public final boolean allow_text_comment;

    public final boolean allow_image_comment;

    public final boolean allow_audio_comment;

    public final boolean allow_video_comment;

    public final int page_id;

    public final String media_type;

    public final int page_order;

    /**
     * Same parameter order as RatingQuestion without its scale argument.
     */
    public RatingSmilesQuestion(int id,
                                @NotNull String text,
                                String additionalInformation,
                                boolean skippable,
                                @NotNull String questionType,
                                boolean allow_text_comment,
                                boolean allow_image_comment,
                                boolean allow_audio_comment,
                                boolean allow_video_comment,
                                int page_id,
                                String media_type,
                                int page_order) {
        // No validation happens, so a null given for text or questionType is stored and only shows
        // up when read.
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

    @Override
    public int getId() {
        return id;
    }

    @NotNull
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

    @NotNull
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

    /**
     * page_id and page_order are returned exactly as stored; no range or ordering rule is enforced
     * here.
     */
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
