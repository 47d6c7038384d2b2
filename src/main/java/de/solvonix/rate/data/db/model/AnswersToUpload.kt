package de.solvonix.rate.data.db.model

import com.google.gson.annotations.SerializedName

/**
 * One submitted questionnaire waiting for upload: a row of the AnswersToUpload table and the body of
 * POST api/v1/mobile/answers, whose reply carries the batch id.
 */
data class AnswersToUpload(
    val id: String,
    @SerializedName("batch_id")
    var batchID: String?,
    @SerializedName("study_id")
    val studyID: Int,
    @SerializedName("questionnaire_id")
    val questionnaireID: Int,
    val gps: String?,
    val metadata: AnswerMetadata,
    @SerializedName("answer_date")
    val answersDate: Long,
    val answers: List<QuestionAnswer>
)
