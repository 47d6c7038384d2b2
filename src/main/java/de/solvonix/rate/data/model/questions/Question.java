/*
 * Abstract base for all question variants. Subclasses supply the shared getters, and toJson turns
 * the runtime object into JSON with the shared Gson instance.
 */
package de.solvonix.rate.data.model.questions;

import app.data.json.GsonProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class Question implements IQuestionType {

    public abstract int getId();

    public abstract String getText();

    public abstract String getAdditionalInformation();

    public abstract boolean getSkippable();

    public abstract String getQuestionType();

    public abstract boolean getAllow_text_comment();

    public abstract boolean getAllow_image_comment();

    public abstract boolean getAllow_audio_comment();

    public abstract boolean getAllow_video_comment();

    public abstract int getPage_id();

    public abstract int getPage_order();

    public abstract String getMedia_type();

    @Override
    public String toJson() {
        // Gson serializes by the runtime class, so subclass-only fields such as choices or the
        // slider values are included. The check after this line throws IllegalStateException if
        // Gson returns null.
        String json = GsonProvider.INSTANCE.getGson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "OpiriaGson.gsonInstance.toJson(this)");
        return json;
    }
}
