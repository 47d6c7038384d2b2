/*
 * Passes a questionnaire's questions on when it already has any, and otherwise loads them remotely
 * for the questionnaire id it holds. It works as an RxJava step that returns a Single either way.
 */
package app.rate.study;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import de.solvonix.rate.data.model.QuestionnaireQuestions;

public final class EmptyQuestionsCheckMapper<T, R> implements Function {
    public final QuestionRepository repository;
    public final int questionnaireId;

    @Override
    public Object apply(Object o) {
        QuestionnaireQuestions questionnaireQuestions = (QuestionnaireQuestions) o;
        Single result;
        // An empty list starts fetchQuestions, which stores the downloaded questions and emits
        // them read back from the local store. A non-empty value is wrapped unchanged.
        if (questionnaireQuestions.getQuestions().isEmpty()) {
            result = QuestionRepository.fetchQuestions(repository, questionnaireId);
        } else {
            result = Single.just(questionnaireQuestions);
        }
        return result;
    }

    public EmptyQuestionsCheckMapper(QuestionRepository repository, int questionnaireId) {
        this.repository = repository;
        this.questionnaireId = questionnaireId;
    }
}
