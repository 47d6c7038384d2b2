/*
 * Tests of the JSON layer for questions and answers. Server question lists are parsed through the
 * shared Gson into IQuestionType values and mapped to domain questions, and values stored through
 * JsonConverter must read back equal. The first test covers four known question types and one
 * unknown type. The second checks round trips of a single question, of a whole QuestionsList, and
 * of answers with comments.
 */
package app.data.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.converter.JsonConverter;
import com.google.gson.Gson;
import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;
import de.solvonix.rate.data.model.questions.IQuestionType;
import de.solvonix.rate.data.network.model.QuestionsList;
import de.solvonix.rate.domain.model.questions.MediaType;
import de.solvonix.rate.domain.model.questions.NumericSliderQuestion;
import de.solvonix.rate.domain.model.questions.QuestionType;
import de.solvonix.rate.domain.model.questions.QuestionTypeAdapter;
import de.solvonix.rate.domain.model.questions.RatingQuestion;
import de.solvonix.rate.domain.model.questions.RatingShapes;
import de.solvonix.rate.domain.model.questions.RatingShapesQuestion;
import de.solvonix.rate.domain.model.questions.SingleChoiceQuestion;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class QuestionJsonTest {
    /**
     * The fields every question type shares, spliced into each entry, so the entries differ only
     * in id, page, type and type-specific fields.
     */
    private static final String COMMON = "\"text\":\"Q\",\"skippable\":false,\"allow_text_comment\":true,"
            + "\"allow_image_comment\":false,\"allow_audio_comment\":false,\"allow_video_comment\":false,";

    /**
     * Five questions on pages 11 to 15 in page order 1 to 5; the last has an unknown questionType
     * and an extra field x.
     */
    private static final String QUESTIONS = "{\"questions\":["
            + "{\"id\":1,\"page_id\":11,\"page_order\":1,\"questionType\":\"single_choice\"," + COMMON
            + "\"choices\":[\"a\",\"b\"],\"addOtherChoiceInput\":true,\"otherChoiceName\":\"other\",\"media_type\":\"image\"},"
            + "{\"id\":2,\"page_id\":12,\"page_order\":2,\"questionType\":\"rating\"," + COMMON
            + "\"scale\":[{\"value\":\"bad\"},{\"value\":\"good\"}]},"
            + "{\"id\":3,\"page_id\":13,\"page_order\":3,\"questionType\":\"numeric_slider\"," + COMMON
            + "\"leftValue\":\"0\",\"rightValue\":\"10\",\"unit\":\"kg\",\"nrOfDigits\":1,\"stepSize\":0.5},"
            + "{\"id\":4,\"page_id\":14,\"page_order\":4,\"questionType\":\"rating_shapes\"," + COMMON
            + "\"scale\":5,\"shape\":\"stars\"},"
            + "{\"id\":5,\"page_id\":15,\"page_order\":5,\"questionType\":\"no_such_type\"," + COMMON + "\"x\":1}"
            + "]}";

    /**
     * Wraps a parsed question in a QuestionEntity, with 30 in the questionnaire slot, and maps it
     * with asDomain; the tests check only fields that come from the wrapped question.
     */
    private static QuestionTypeAdapter toDomain(IQuestionType question) {
        return new QuestionEntity(0, 30, question, 0).asDomain();
    }

    @Test
    public void serverQuestionsAreReadAndMappedToDomainQuestions() {
        // The shared Gson picks the concrete question class by questionType, which the casts below
        // depend on.
        List<IQuestionType> questions = GsonProvider.INSTANCE.getGson()
                .fromJson(QUESTIONS, QuestionsList.class).getQuestions();
        // All five entries stay in the list, so an unknown type keeps its place and is not
        // dropped.
        assertEquals(5, questions.size());
        assertNull("an unknown question type reads as null", questions.get(4));

        SingleChoiceQuestion single = (SingleChoiceQuestion) toDomain(questions.get(0));
        assertEquals(1, single.id);
        assertEquals(11, single.pageId);
        assertEquals(Arrays.asList("a", "b"), single.choices);
        assertTrue(single.addOtherChoiceInput);
        assertTrue(single.questionType instanceof QuestionType.SingleChoiceQuestion);
        // The JSON media_type "image" maps to MediaType.PHOTO.
        assertTrue(single.mediaType instanceof MediaType.PHOTO);

        RatingQuestion rating = (RatingQuestion) toDomain(questions.get(1));
        // The scale array becomes a list of two entries, read back by position.
        assertEquals(2, rating.getScale().size());
        assertEquals("good", rating.getScale().get(1).getValue());

        NumericSliderQuestion slider = (NumericSliderQuestion) toDomain(questions.get(2));
        assertEquals("kg", slider.getUnit());
        // A delta of 0 demands the exact float, which holds because 0.5 is exactly representable.
        assertEquals(0.5f, slider.getStepSize(), 0f);

        RatingShapesQuestion shapes = (RatingShapesQuestion) toDomain(questions.get(3));
        // The shape string "stars" maps to the Stars shape.
        assertTrue(shapes.getShape() instanceof RatingShapes.Stars);
    }

    @Test
    public void storedQuestionAndAnswerReadBackEqual() {
        JsonConverter converter = new JsonConverter();
        IQuestionType question = GsonProvider.INSTANCE.getGson()
                .fromJson(QUESTIONS, QuestionsList.class).getQuestions().get(0);
        // Write, read and write again must give the same string, so the stored form neither loses
        // nor changes a field.
        String stored = converter.questionTypeToJson(question);
        IQuestionType readBack = converter.parseQuestionType(stored);
        assertEquals(stored, converter.questionTypeToJson(readBack));
        // The question read back still maps to a domain question with both choices.
        assertEquals(Arrays.asList("a", "b"), ((SingleChoiceQuestion) toDomain(readBack)).choices);
        // an object holding questions, written and read through the shared Gson
        Gson gson = GsonProvider.INSTANCE.getGson();
        // Serialising the whole QuestionsList checks that the shared Gson can also write the mixed
        // question list and read it back.
        String list = gson.toJson(gson.fromJson(QUESTIONS, QuestionsList.class));
        assertEquals(Arrays.asList("a", "b"), ((SingleChoiceQuestion) toDomain(gson.fromJson(list, QuestionsList.class)
                .getQuestions().get(0))).choices);

        // One text comment and one media comment with a file path and a null field, so null values
        // go through the round trip as well.
        List<Comment> comments = Arrays.asList(
                new Comment("c1", "text", false, false, "nice", "nice", false),
                new Comment("c2", "image", true, false, null, "/files/app_files/p.jpg", false));
        // The answer holds the comments, so the answers round trip checks comments nested inside
        // an answer, and the last assertion checks a bare comment list.
        QuestionAnswer answer = new QuestionAnswer("a1", 1, 11, "b", "details", 1700000000L, comments, 0);
        List<QuestionAnswer> answers = converter.jsonToAnswers(converter.answersToJson(Arrays.asList(answer)));
        assertEquals(Arrays.asList(answer), answers);
        assertEquals(comments, converter.parseComments(converter.commentsToJson(comments)));
    }
}
