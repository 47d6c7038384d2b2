/*
 * Error-resume function that always returns a failing Single. HTTP failures keep their status
 * code, and every other failure is folded into one domain update error.
 */
package app.rate.study;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

import de.solvonix.rate.domain.model.AppErrors;

public final class UpdateErrorMapper<T, R> implements Function {
    public static final UpdateErrorMapper INSTANCE = new UpdateErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        // HttpExceptions stay unchanged. Every other error is replaced by QuestionnairesUpdateError.
        return !(error instanceof HttpException) ? Single.error(new AppErrors.QuestionnairesUpdateError()) : Single.error(error);
    }
}
