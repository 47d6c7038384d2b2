/*
 * Bundles a questionnaire's answers with device info and an optional GPS string, under a random
 * default id.
 */
package de.solvonix.rate.domain.model

import java.util.UUID

data class QuestionnaireAnswers(
    val id: String = UUID.randomUUID().toString(),
    val studyID: Int,
    val questionnaireID: Int,
    val gps: String?,
    val deviceInfo: DeviceInfo,
    val answers: List<Answer>
)
