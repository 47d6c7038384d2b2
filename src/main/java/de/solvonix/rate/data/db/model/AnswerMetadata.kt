package de.solvonix.rate.data.db.model

/**
 * The device that answered, sent with the answers.
 */
data class AnswerMetadata(
    val platform: String,
    val deviceModel: String,
    val systemVersion: String,
    val appVersion: String
)
