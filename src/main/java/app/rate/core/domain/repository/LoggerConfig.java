package app.rate.core.domain.repository;

/**
 * The questions of a questionnaire; app.rate.study.QuestionRepository is the one implementation.
 */
public interface LoggerConfig {
}
