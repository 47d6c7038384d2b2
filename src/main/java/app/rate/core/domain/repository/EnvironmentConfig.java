package app.rate.core.domain.repository;

/**
 * The studies and their questionnaires; app.rate.study.StudyRepository is the one implementation.
 */
public interface EnvironmentConfig {
}
