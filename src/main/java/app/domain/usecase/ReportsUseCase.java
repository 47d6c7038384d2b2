/*
 * Holds the given ReportsDataSource in a final public field and adds no logic, so callers go
 * through reportsRepository directly.
 */
package app.domain.usecase;

import app.rate.core.domain.repository.ReportsDataSource;

/**
 * The reports' use case: the answers the server holds for a questionnaire.
 */
public final class ReportsUseCase {
    public final ReportsDataSource reportsRepository;

    public ReportsUseCase(ReportsDataSource reportsRepository) {
        this.reportsRepository = reportsRepository;
    }
}
