/*
 * Describes a questionnaire in a study, with optional start and end dates. isRead is its only
 * mutable field.
 */
package de.solvonix.rate.domain.model

data class Questionnaire(
    val id: Int,
    val studyId: Int,
    val name: String,
    val questionsCount: Int,
    val startDate: Long?,
    val endDate: Long?,
    val type: QuestionnaireType,
    var isRead: Boolean,
    val lastSeenQuestionIndex: Int
)
