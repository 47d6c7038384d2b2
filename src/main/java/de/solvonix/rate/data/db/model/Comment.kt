/*
 * Holds a stored comment record that Gson reads with the given field names. asDomain turns it into
 * a domain comment that carries only the id, a CommentType and data.
 */
package de.solvonix.rate.data.db.model

import app.rate.data.mapper.DomainConvertible
import com.google.gson.annotations.SerializedName
import de.solvonix.rate.domain.model.CommentType

data class Comment(
    val id: String,
    val type: String,
    @SerializedName("has_media")
    val hasMedia: Boolean,
    @SerializedName("mediaUploaded")
    var mediaUploaded: Boolean,
    val text: String?,
    var data: String,

    var wasCompressed: Boolean = false

) : DomainConvertible<de.solvonix.rate.domain.model.Comment> {

    override fun asDomain(): de.solvonix.rate.domain.model.Comment {
        // Type strings other than text, audio, image or video map to null, so the !! throws. The
        // media flags, text and wasCompressed are not carried over.
        return de.solvonix.rate.domain.model.Comment(
            id,
            when (type) {
                "text" -> CommentType.TEXT.INSTANCE
                "audio" -> CommentType.AUDIO.INSTANCE
                "image" -> CommentType.IMAGE.INSTANCE
                "video" -> CommentType.VIDEO.INSTANCE
                else -> null
            }!!,
            data
        )
    }
}
