package app.data.json;

import b0.e;
import b0.r.c.i;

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

import z.i.d.c0.b0.m;
import z.i.d.c0.s;
import z.i.d.j;
import z.i.d.n;
import z.i.d.o;
import z.i.d.r;
import z.i.d.u;
import z.i.d.v;

/**
 * Reads and writes IQuestionType by dispatching on the "questionType" field of the JSON object.
 */
public final class QuestionTypeAdapter implements v<IQuestionType>, n<IQuestionType> {
    public o a(IQuestionType src, Type typeOfSrc, u context) {
        o element;
        if (context == null) {
            // Without a context, nothing is serialized and null is returned.
            return null;
        }
        Object json = null;
        // A null src is passed on as JSON null.
        if (src != null) {
            json = src.toJson();
        }
        // Serializes through the Gson instance owning this adapter
        element = ((m.b) context).this$0.c.b(json);
        return element;
    }

    public IQuestionType a(o json, Type typeOfT, z.i.d.m context) {
        // A null json, type or context throws IllegalStateException before any field is read.
        if (json == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        if (typeOfT == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        if (context == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        r jsonObject = json.a();
        boolean hasQuestionType = jsonObject.a.a("questionType") != null;
        IQuestionType question = null;
        // An object without a "questionType" field yields null, not an error.
        if (hasQuestionType) {
            QuestionType.Companion companion = QuestionType.Companion;
            s.e node = jsonObject.a.a("questionType");
            o typeElement = (o) (node != null ? node.k : null);
            i.a(typeElement, "jsonObject.get(ModelConstants.QUESTION_TYPE)");
            String typeName = typeElement.c();
            i.a(typeName, "jsonObject.get(ModelCons\u2026s.QUESTION_TYPE).asString");
            QuestionType questionType = companion.fromString(typeName);
            // A type string that fromString does not recognize also yields null.
            if (questionType != null) {
                // Uses the shared Gson rather than context. Deserialization happens after
                // GsonProvider's static setup has finished, so this is not null.
                j gson = GsonProvider.INSTANCE.getGson();
                switch (questionType) {
                    case SINGLE_CHOICE:
                        // Each branch asks Gson for a concrete class rather than IQuestionType, so
                        // this adapter, which is registered for IQuestionType, is not entered
                        // again.
                        question = gson.a(jsonObject, SingleChoiceQuestion.class);
                        break;
                    case MULTIPLE_QUESTION:
                        question = gson.a(jsonObject, MultipleChoiceQuestion.class);
                        break;
                    case ORDERED:
                        question = gson.a(jsonObject, OrderedQuestion.class);
                        break;
                    case YES_NO:
                        question = gson.a(jsonObject, YesNoQuestion.class);
                        break;
                    case OPEN_ANSWER:
                        question = gson.a(jsonObject, OpenEndedQuestion.class);
                        break;
                    case RATING_MATRIX:
                        question = gson.a(jsonObject, RatingMatrixQuestion.class);
                        break;
                    case RATING:
                        question = gson.a(jsonObject, RatingQuestion.class);
                        break;
                    case RATING_SMILES:
                        question = gson.a(jsonObject, RatingSmilesQuestion.class);
                        break;
                    case FEEDBACK_TEMPLATE:
                        question = gson.a(jsonObject, FeedbackQuestion.class);
                        break;
                    case INTRODUCTION:
                        question = gson.a(json, IntroductionMessageQuestion.class);
                        break;
                    case TEXT_MESSAGE:
                        question = gson.a(jsonObject, TextMessageQuestion.class);
                        break;
                    case VIDEO_STIMULI:
                        question = gson.a(jsonObject, VideoStimuliQuestion.class);
                        break;
                    case NUMERIC_SLIDER:
                        question = gson.a(jsonObject, NumericSliderQuestion.class);
                        break;
                    case SEMANTIC_SLIDER:
                        question = gson.a(jsonObject, SemanticSliderQuestion.class);
                        break;
                    case RATING_SHAPES:
                        question = gson.a(jsonObject, RatingShapesQuestion.class);
                        break;
                    case IMAGE_STIMULI:
                        question = gson.a(jsonObject, ImageStimuliQuestion.class);
                        break;
                    default:
                        // Reached only by a QuestionType constant that has no case above. A new
                        // constant needs its own case here.
                        throw new e();
                }
            }
        }
        return question;
    }

    public QuestionTypeAdapter() {
    }
}
