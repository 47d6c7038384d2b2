/*
 * Holds one questionnaire's questions, given answers, read flag and last seen question index,
 * linked to a study through studyID.
 */
package de.solvonix.rate.domain.model

import de.solvonix.rate.domain.model.questions.QuestionTypeAdapter

data class QuestionnaireQuestions(
        val id: Int,
        val name: String,
        val type: QuestionnaireType,
        val studyID: Int,
        val isRead: Boolean,
        val questionsList: List<QuestionTypeAdapter>,
        val questionsAnswersList: List<Answer>,
        val lastSeenQuestionIndex: Int
)
