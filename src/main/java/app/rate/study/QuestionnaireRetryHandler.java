/*
 * Error-resume function for loading questions from the local store. It holds the repository and
 * both ids, which it needs to rebuild the request.
 */
package app.rate.study;

import androidx.room.EmptyResultSetException;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import app.rate.core.domain.repository.EnvironmentConfig;

/**
 * On an EmptyResultSetException the studies are loaded again before the questions are fetched anew;
 * any other error is passed on.
 */
public final class QuestionnaireRetryHandler<T, R> implements Function {
    public final QuestionRepository repository;
    public final int studyId;
    public final int questionnaireId;

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Single result;
        if (error instanceof EmptyResultSetException) {
            EnvironmentConfig questionnaireRepo = repository.questionnaireRepo;
            int studyId = this.studyId;
            // The study reload must succeed before QuestionnaireFetchMapper runs fetchQuestions,
            // so a failed reload ends the chain with the reload's error. That error has already
            // passed through StudyErrorMapper inside getStudies.
            result = ((StudyRepository) questionnaireRepo).getStudies(studyId).flatMap(new QuestionnaireFetchMapper(this));
        } else {
            result = Single.error(error);
        }
        return result;
    }

    public QuestionnaireRetryHandler(QuestionRepository repository, int studyId, int questionnaireId) {
        this.repository = repository;
        this.studyId = studyId;
        this.questionnaireId = questionnaireId;
    }
}
