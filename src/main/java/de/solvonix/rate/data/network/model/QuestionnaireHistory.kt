package de.solvonix.rate.data.network.model

import app.rate.data.mapper.DomainConvertible
import com.google.gson.annotations.SerializedName
import de.solvonix.rate.domain.model.QuestionnaireHistoryAnswer

/**
 * This data class is used to map a history answer
 * into a QuestionnaireHistoryAnswer
 *
 * @see QuestionnaireHistoryAnswer
 */
data class QuestionnaireHistory(@SerializedName("batch_id")
                                val batchID: String,
                                val gps: String?,
                                val date: Long) : DomainConvertible<QuestionnaireHistoryAnswer> {
    /**
     * Convert to domain object.
     */
    override fun asDomain() =
            QuestionnaireHistoryAnswer(
                    location = gps,
                    answerDate = date)

}
