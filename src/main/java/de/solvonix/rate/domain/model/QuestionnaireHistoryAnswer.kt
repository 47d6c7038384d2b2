/*
 * Records when an answer was given, together with an optional location string.
 */
package de.solvonix.rate.domain.model

data class QuestionnaireHistoryAnswer(
    val location: String?,
    val answerDate: Long
)
