/*
 * Keeps one Gson instance for the whole app, created once in the static initializer when the class
 * is first loaded and read through INSTANCE.getGson(). QuestionTypeAdapter parses concrete
 * question classes with this same instance.
 */
package app.data.json;

import app.rate.data.mapper.MappedField;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.model.questions.IQuestionType;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider {
    public static final Gson gson;
    public static final GsonProvider INSTANCE = new GsonProvider();

    public final Gson getGson() {
        return gson;
    }

    private GsonProvider() {
    }

    // Builds the Gson instance that skips MappedField fields and uses QuestionTypeAdapter for IQuestionType
    static {
        ExclusionStrategy mappedFieldExclusion = new ExclusionStrategy() {
            public boolean shouldSkipField(FieldAttributes attributes) {
                // A field is skipped only when it carries MappedField; a null attributes object is
                // not skipped.
                return (attributes != null ? attributes.getAnnotation(MappedField.class) : null) != null;
            }

            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
        QuestionTypeAdapter adapter = new QuestionTypeAdapter();
        // registerTypeAdapter binds the adapter to IQuestionType exactly, so concrete question
        // classes are still read by reflection.
        Gson created = new GsonBuilder().setExclusionStrategies(mappedFieldExclusion)
                .registerTypeAdapter(IQuestionType.class, adapter).create();
        Intrinsics.checkNotNullExpressionValue(created, "GsonBuilder()\n        .a…pter())\n        .create()");
        gson = created;
    }
}
