/*
 * Holds one rating question whose answer relates to a list of RatingScaleModel values, alongside
 * the properties every Question exposes. Fields are public final and filled once by the
 * constructor, and each getter returns its field unchanged. After construction the object can only
 * change through the scale list it points to.
 */
package de.solvonix.rate.data.model.questions.rating;

import de.solvonix.rate.data.model.questions.Question;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RatingQuestion extends Question {

    public final int id;

    @NotNull
    public final String text;

    public final String additionalInformation;

    public final boolean skippable;

    @NotNull
    public final String questionType;

    public final boolean allow_text_comment;

    public final boolean allow_image_comment;

    public final boolean allow_audio_comment;

    public final boolean allow_video_comment;

    /**
     * Stored by reference; an empty list is accepted, and getScale then returns an empty list.
     */
    @NotNull
    public final List<RatingScaleModel> scale;

    public final int page_id;

    public final String media_type;

    public final int page_order;

    /**
     * Parameter order matches RatingMatrixQuestion minus choices, so a call written for one can be
     * adapted by dropping that argument.
     */
    public RatingQuestion(int id,
                          @NotNull String text,
                          String additionalInformation,
                          boolean skippable,
                          @NotNull String questionType,
                          boolean allow_text_comment,
                          boolean allow_image_comment,
                          boolean allow_audio_comment,
                          boolean allow_video_comment,
                          @NotNull List<RatingScaleModel> scale,
                          int page_id,
                          String media_type,
                          int page_order) {
        // No argument is checked, so a null passed where @NotNull is declared is stored as is.
        this.id = id;
        this.text = text;
        this.additionalInformation = additionalInformation;
        this.skippable = skippable;
        this.questionType = questionType;
        this.allow_text_comment = allow_text_comment;
        this.allow_image_comment = allow_image_comment;
        this.allow_audio_comment = allow_audio_comment;
        this.allow_video_comment = allow_video_comment;
        this.scale = scale;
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

    @NotNull
    public final List<RatingScaleModel> getScale() {
        return scale;
    }

    /**
     * Returns the stored page_id without any lookup; 0 or negative values come back exactly as
     * given.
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
