/*
 * Converts question objects between their concrete classes and JSON for the shared Gson instance.
 * Writing asks the question for its own JSON text and hands back the parsed tree. Reading looks at
 * the object's questionType field, maps it to a QuestionType, then parses the whole object as the
 * matching concrete class with GsonProvider's Gson. That Gson has this adapter only for
 * IQuestionType itself, so parsing a concrete class does not come back here.
 */
package app.data.json;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.model.questions.FeedbackQuestion;
import de.solvonix.rate.data.model.questions.IQuestionType;
import de.solvonix.rate.data.model.questions.ImageStimuliQuestion;
import de.solvonix.rate.data.model.questions.IntroductionMessageQuestion;
import de.solvonix.rate.data.model.questions.NumericSliderQuestion;
import de.solvonix.rate.data.model.questions.OpenEndedQuestion;
import de.solvonix.rate.data.model.questions.OrderedQuestion;
import de.solvonix.rate.data.model.questions.QuestionType;
import de.solvonix.rate.data.model.questions.SemanticSliderQuestion;
import de.solvonix.rate.data.model.questions.TextMessageQuestion;
import de.solvonix.rate.data.model.questions.VideoStimuliQuestion;
import de.solvonix.rate.data.model.questions.YesNoQuestion;
import de.solvonix.rate.data.model.questions.choice.MultipleChoiceQuestion;
import de.solvonix.rate.data.model.questions.choice.SingleChoiceQuestion;
import de.solvonix.rate.data.model.questions.rating.RatingMatrixQuestion;
import de.solvonix.rate.data.model.questions.rating.RatingQuestion;
import de.solvonix.rate.data.model.questions.rating.RatingShapesQuestion;
import de.solvonix.rate.data.model.questions.rating.RatingSmilesQuestion;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class QuestionTypeAdapter implements JsonSerializer<IQuestionType>, JsonDeserializer<IQuestionType> {
    public JsonElement serialize(IQuestionType src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement element;
        if (context == null) {
            // Without a context there is nothing to serialize through, so the result is null.
            return null;
        }
        Object json = null;
        // A null src is passed on as JSON null. The type's own JSON is passed on as an object, the
        // form deserialize reads.
        if (src != null) {
            // The toJson output is parsed back into a tree, so it must be valid JSON text; a parse
            // error surfaces here.
            json = JsonParser.parseString(src.toJson());
        }
        // Serializes through the Gson instance owning this adapter
        element = context.serialize(json);
        return element;
    }

    public IQuestionType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Each of the three inputs is required; a null one raises IllegalStateException before any
        // parsing.
        if (json == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        if (typeOfT == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        if (context == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // Gson's getAsJsonObject throws IllegalStateException when the element is an array, a
        // primitive or JSON null, so only object JSON gets past here.
        JsonObject jsonObject = json.getAsJsonObject();
        boolean hasQuestionType = jsonObject.has("questionType");
        IQuestionType question = null;
        // An object without questionType is not an error: the method returns null.
        if (hasQuestionType) {
            QuestionType.Companion companion = QuestionType.Companion;
            JsonElement typeElement = jsonObject.get("questionType");
            Intrinsics.checkNotNullExpressionValue(typeElement, "jsonObject.get(ModelConstants.QUESTION_TYPE)");
            // getAsString needs a primitive value; a nested object here throws.
            String typeName = typeElement.getAsString();
            Intrinsics.checkNotNullExpressionValue(typeName, "jsonObject.get(ModelCons\u2026s.QUESTION_TYPE).asString");
            QuestionType questionType = companion.fromString(typeName);
            // fromString gives null for a name it does not know, which also yields null instead of
            // an exception.
            if (questionType != null) {
                Gson gson = GsonProvider.INSTANCE.getGson();
                // Each branch parses the whole object, questionType field included, into one
                // concrete class; for example, a questionType that maps to RATING_SMILES yields a
                // RatingSmilesQuestion.
                switch (questionType) {
                    case SINGLE_CHOICE:
                        question = gson.fromJson(jsonObject, SingleChoiceQuestion.class);
                        break;
                    case MULTIPLE_QUESTION:
                        question = gson.fromJson(jsonObject, MultipleChoiceQuestion.class);
                        break;
                    case ORDERED:
                        question = gson.fromJson(jsonObject, OrderedQuestion.class);
                        break;
                    case YES_NO:
                        question = gson.fromJson(jsonObject, YesNoQuestion.class);
                        break;
                    case OPEN_ANSWER:
                        question = gson.fromJson(jsonObject, OpenEndedQuestion.class);
                        break;
                    case RATING_MATRIX:
                        question = gson.fromJson(jsonObject, RatingMatrixQuestion.class);
                        break;
                    case RATING:
                        question = gson.fromJson(jsonObject, RatingQuestion.class);
                        break;
                    case RATING_SMILES:
                        question = gson.fromJson(jsonObject, RatingSmilesQuestion.class);
                        break;
                    case FEEDBACK_TEMPLATE:
                        question = gson.fromJson(jsonObject, FeedbackQuestion.class);
                        break;
                    case INTRODUCTION:
                        // json and jsonObject are the same element here, so this branch reads the
                        // same data as the others.
                        question = gson.fromJson(json, IntroductionMessageQuestion.class);
                        break;
                    case TEXT_MESSAGE:
                        question = gson.fromJson(jsonObject, TextMessageQuestion.class);
                        break;
                    case VIDEO_STIMULI:
                        question = gson.fromJson(jsonObject, VideoStimuliQuestion.class);
                        break;
                    case NUMERIC_SLIDER:
                        question = gson.fromJson(jsonObject, NumericSliderQuestion.class);
                        break;
                    case SEMANTIC_SLIDER:
                        question = gson.fromJson(jsonObject, SemanticSliderQuestion.class);
                        break;
                    case RATING_SHAPES:
                        question = gson.fromJson(jsonObject, RatingShapesQuestion.class);
                        break;
                    case IMAGE_STIMULI:
                        question = gson.fromJson(jsonObject, ImageStimuliQuestion.class);
                        break;
                    // Reached for any QuestionType constant not listed above, raising
                    // NoWhenBranchMatchedException rather than returning null.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        // null comes back for a missing questionType or an unknown name; otherwise the parsed
        // concrete question comes back.
        return question;
    }

    public QuestionTypeAdapter() {
    }
}
