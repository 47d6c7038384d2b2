package app.rate.core.domain.repository;

/**
 * The answers reported for a questionnaire; app.rate.study.ReportsRepository is the one implementation.
 */
public interface ReportsDataSource {
}
