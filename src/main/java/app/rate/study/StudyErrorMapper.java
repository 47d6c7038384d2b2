/*
 * Final error mapping in StudyRepository.getStudies. The NoSuchElementException case covers a
 * study rejected by NonEmptyStudyPredicate: the filter leaves an empty Maybe, and flatMapSingle
 * signals that exception for it.
 */
package app.rate.study;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

import de.solvonix.rate.domain.model.AppErrors;

import java.util.NoSuchElementException;

public final class StudyErrorMapper<T, R> implements Function {
    public static final StudyErrorMapper INSTANCE = new StudyErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        // Both an HttpException with code 404 and NoSuchElementException become InvalidStudyID; other
        // errors stay unchanged.
        return error instanceof HttpException && ((HttpException) error).code() == 404 || error instanceof NoSuchElementException
                ? Single.error(new AppErrors.InvalidStudyID()) : Single.error(error);
    }
}
