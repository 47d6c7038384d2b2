/*
 * Converts question types, answer metadata, answer lists and comment lists between objects and
 * JSON strings. All conversions use the shared Gson from GsonProvider except question-type
 * serialization, which calls the type's own toJson. Each parse method pairs with a serialize
 * method, and lists are stored as JSON arrays. Parsed results are checked for null, so a JSON null
 * literal makes a parse method throw instead of returning null.
 */
package app.data.converter;

import kotlin.jvm.internal.Intrinsics;

import app.data.json.GsonProvider;

import de.solvonix.rate.data.db.model.AnswerMetadata;
import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.model.questions.IQuestionType;

import java.util.Arrays;
import java.util.List;

/**
 * Converts stored values to and from JSON.
 */
public final class JsonConverter {

    /**
     * Parses a stored question type. A null string never returns normally; every method in this
     * class but the two for comments (null stays null) ends null input in throw null.
     */
    public final IQuestionType parseQuestionType(String string) {
        if (string == null) {
            Intrinsics.checkNotNullParameter(string, "string");
            throw null;
        }
        // Decoding the interface type relies on the adapters the shared Gson instance carries, and
        // it must read back what questionTypeToJson writes with the type's own toJson.
        Object parsed = GsonProvider.INSTANCE.getGson().fromJson(string, IQuestionType.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "OpiriaGson.gsonInstance.…QuestionType::class.java)");
        return (IQuestionType) parsed;
    }

    public final String questionTypeToJson(IQuestionType extraTypeInfo) {
        if (extraTypeInfo == null) {
            Intrinsics.checkNotNullParameter(extraTypeInfo, "extraTypeInfo");
            throw null;
        }
        // Serialization goes through the object's toJson rather than Gson, so any change to that
        // format must still parse in parseQuestionType.
        return extraTypeInfo.toJson();
    }

    public final AnswerMetadata jsonToMetadata(String string) {
        if (string == null) {
            Intrinsics.checkNotNullParameter(string, "string");
            throw null;
        }
        Object parsed = GsonProvider.INSTANCE.getGson().fromJson(string, AnswerMetadata.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "OpiriaGson.gsonInstance.…swerMetadata::class.java)");
        return (AnswerMetadata) parsed;
    }

    public final String metadataToJson(AnswerMetadata metadata) {
        if (metadata == null) {
            Intrinsics.checkNotNullParameter(metadata, "metadata");
            throw null;
        }
        String json = GsonProvider.INSTANCE.getGson().toJson(metadata);
        Intrinsics.checkNotNullExpressionValue(json, "OpiriaGson.gsonInstance.toJson(metadata)");
        return json;
    }

    public final List<QuestionAnswer> jsonToAnswers(String string) {
        if (string == null) {
            Intrinsics.checkNotNullParameter(null, "stringList");
            throw null;
        }
        // The input is parsed as an array and wrapped with Arrays.asList, which gives a fixed-size
        // list backed by that array. Calling set works, but add or remove throw
        // UnsupportedOperationException. For example, "[]" gives an empty list.
        Object parsed = GsonProvider.INSTANCE.getGson().fromJson(string, QuestionAnswer[].class);
        Intrinsics.checkNotNullExpressionValue(parsed, "OpiriaGson.gsonInstance.…stionAnswer>::class.java)");
        return Arrays.asList((QuestionAnswer[]) parsed);
    }

    public final String answersToJson(List<QuestionAnswer> comments) {
        if (comments == null) {
            Intrinsics.checkNotNullParameter(comments, "comments");
            throw null;
        }
        // Gson writes the list as a JSON array, which is the shape jsonToAnswers reads back.
        String json = GsonProvider.INSTANCE.getGson().toJson(comments);
        Intrinsics.checkNotNullExpressionValue(json, "OpiriaGson.gsonInstance.toJson(comments)");
        return json;
    }

    public final List<Comment> parseComments(String string) {
        if (string == null) {
            // Null passes through, so a missing comments value stays missing, and callers must
            // handle a null list.
            return null;
        }
        Object parsed = GsonProvider.INSTANCE.getGson().fromJson(string, Comment[].class);
        Intrinsics.checkNotNullExpressionValue(parsed, "OpiriaGson.gsonInstance.…ray<Comment>::class.java)");
        // Like jsonToAnswers, this returns a fixed-size list backed by the parsed array.
        return Arrays.asList((Comment[]) parsed);
    }

    public final String commentsToJson(List<Comment> comments) {
        if (comments == null) {
            return null;
        }
        String json = GsonProvider.INSTANCE.getGson().toJson(comments);
        Intrinsics.checkNotNullExpressionValue(json, "OpiriaGson.gsonInstance.toJson(comments)");
        return json;
    }
}
