/*
 * Pairs a study name with the questionnaires it contains.
 */
package de.solvonix.rate.domain.model

data class Study(
        val name: String,
        val questionnaireList: List<Questionnaire>
)
