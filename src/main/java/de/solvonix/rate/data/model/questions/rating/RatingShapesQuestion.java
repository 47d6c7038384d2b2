/*
 * Holds one rating question described by an int scale and a shape string, beside the properties
 * every Question exposes. The constructor copies each argument into a public final field and the
 * getters return those fields, so instances are fixed once built. Unlike the other rating classes
 * here, scale is a single number rather than a list of RatingScaleModel values.
 */
package de.solvonix.rate.data.model.questions.rating;

import de.solvonix.rate.data.model.questions.Question;

import org.jetbrains.annotations.NotNull;

public final class RatingShapesQuestion extends Question {

    public final int id;

    @NotNull
    public final String text;

    public final String additionalInformation;

    public final boolean allow_text_comment;

    public final boolean allow_image_comment;

    public final boolean allow_audio_comment;

    public final boolean allow_video_comment;

    public final boolean skippable;

    @NotNull
    public final String questionType;

    public final int page_id;

    /**
     * media_type may be null; nothing here checks it against any set of known values.
     */
    public final String media_type;

    public final int page_order;

    /**
     * A plain int with no range check; zero or negative values are kept as given.
     */
    public final int scale;

    /**
     * Required by annotation only; the constructor does not reject null.
     */
    @NotNull
    public final String shape;

    /**
     * Parameter order differs from the sibling question classes: the four comment flags come
     * before skippable and questionType, and scale and shape come last, so positional arguments
     * copied from another constructor must be reordered.
     */
    public RatingShapesQuestion(int id,
                                @NotNull String text,
                                String additionalInformation,
                                boolean allow_text_comment,
                                boolean allow_image_comment,
                                boolean allow_audio_comment,
                                boolean allow_video_comment,
                                boolean skippable,
                                @NotNull String questionType,
                                int page_id,
                                String media_type,
                                int page_order,
                                int scale,
                                @NotNull String shape) {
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
        this.scale = scale;
        this.shape = shape;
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
    public boolean getSkippable() {
        return skippable;
    }

    @NotNull
    @Override
    public String getQuestionType() {
        return questionType;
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

    public final int getScale() {
        return scale;
    }

    @NotNull
    public final String getShape() {
        return shape;
    }
}
