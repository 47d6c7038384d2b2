/*
 * Holds the given EnvironmentConfig in a final public field and adds no logic, so callers go
 * through studyRepository directly.
 */
package app.domain.usecase;

import app.rate.core.domain.repository.EnvironmentConfig;

/**
 * The questionnaire list's use case: the studies and their questionnaires.
 */
public final class QuestionnaireListUseCase {
    public final EnvironmentConfig studyRepository;

    public QuestionnaireListUseCase(EnvironmentConfig studyRepository) {
        this.studyRepository = studyRepository;
    }
}
