package app.rate.study;

public final class QuestionnaireFetchMapper<T, R> implements a0.b.u.c {
    public final QuestionnaireRetryHandler handler;

    @Override
    public Object apply(Object o) {
        QuestionnaireRetryHandler handler = this.handler;
        // The reloaded studies are ignored; the questions for the handler's questionnaire id are
        // fetched anew.
        return QuestionRepository.fetchQuestions(handler.repository, handler.questionnaireId);
    }

    public QuestionnaireFetchMapper(QuestionnaireRetryHandler handler) {
        this.handler = handler;
    }
}
