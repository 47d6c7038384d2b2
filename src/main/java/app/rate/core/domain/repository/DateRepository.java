package app.rate.core.domain.repository;

/**
 * The current date and the units questionnaire dates come in; app.permission.SystemClock implements it.
 */
public interface DateRepository {
}
