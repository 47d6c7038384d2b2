/*
 * Error-resume function for the questionnaire request in QuestionRepository.fetchQuestions. It
 * always answers with a failing Single, so the chain still fails, but a not-found response
 * surfaces as the domain error instead of a transport error.
 */
package app.rate.study;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

import de.solvonix.rate.domain.model.AppErrors;

public final class InvalidStudyErrorMapper<T, R> implements Function {
    public static final InvalidStudyErrorMapper INSTANCE = new InvalidStudyErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        // Unlike StudyErrorMapper, only an HttpException with code 404 becomes InvalidStudyID;
        // NoSuchElementException stays unchanged.
        return error instanceof HttpException && ((HttpException) error).code() == 404
                ? Single.error(new AppErrors.InvalidStudyID()) : Single.error(error);
    }
}
