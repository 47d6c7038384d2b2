/*
 * Holds the given LoggerConfig in a final public field and adds no logic, so callers go through
 * questionRepository directly.
 */
package app.domain.usecase;

import app.rate.core.domain.repository.LoggerConfig;

/**
 * The questions' use case: a questionnaire's questions, answers and media.
 */
public final class CacheDataSource {
    public final LoggerConfig questionRepository;

    public CacheDataSource(LoggerConfig questionRepository) {
        this.questionRepository = questionRepository;
    }
}
