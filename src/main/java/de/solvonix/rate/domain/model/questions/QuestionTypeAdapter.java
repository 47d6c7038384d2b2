package de.solvonix.rate.domain.model.questions;

/**
 * Common base type of all questions.
 */
public interface QuestionTypeAdapter {

}
