/*
 * Holds a stored answer to one question on a page, read by Gson with the given field names.
 * asDomain builds a domain Answer and converts each nested Comment through its own asDomain.
 */
package de.solvonix.rate.data.db.model

import app.rate.data.mapper.DomainConvertible
import app.rate.data.mapper.MappedField
import com.google.gson.annotations.SerializedName
import de.solvonix.rate.domain.model.Answer

data class QuestionAnswer(

    val id: String,
    @SerializedName("question_id")
    val questionId: Int,
    @SerializedName("page_id")
    val pageId: Int,
    val text: String,
    val details: String?,
    val date: Long,
    val comments: List<Comment>?,
    @MappedField
    val questionnaireID: Int
) : DomainConvertible<de.solvonix.rate.domain.model.Answer> {

    override fun asDomain(): Answer {
        return Answer(
            id,
            questionId,
            pageId,
            text,
            details,
            date,
            comments?.map {
                // A null comment list stays null, but one comment with an unknown type throws and
                // stops the whole conversion.
                it.asDomain()
            }?.toList()
        )
    }

}
