/*
 * Wraps a list of IQuestionType items in a single container object.
 */
package de.solvonix.rate.data.network.model

import de.solvonix.rate.data.model.questions.IQuestionType

data class QuestionsList(val questions: List<IQuestionType>)
