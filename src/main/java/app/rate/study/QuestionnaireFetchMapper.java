/*
 * Continuation used by QuestionnaireRetryHandler after the studies are reloaded. It ignores the
 * reload's result and fetches the questions again with the handler's repository and questionnaire
 * id.
 */
package app.rate.study;

import io.reactivex.functions.Function;

public final class QuestionnaireFetchMapper<T, R> implements Function {
    public final QuestionnaireRetryHandler handler;

    @Override
    public Object apply(Object o) {
        QuestionnaireRetryHandler handler = this.handler;
        return QuestionRepository.fetchQuestions(handler.repository, handler.questionnaireId);
    }

    public QuestionnaireFetchMapper(QuestionnaireRetryHandler handler) {
        this.handler = handler;
    }
}
