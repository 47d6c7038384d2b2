/*
 * An RxJava Function for use in a flatMapCompletable chain; it turns each Comment into a
 * Completable that uploads the comment's media into batchID, or one that completes at once.
 */
package app.upload

import app.data.remote.AttachmentUploader
import app.data.remote.AttachmentUploaderImpl
import de.solvonix.rate.data.db.model.Comment
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Uploads a comment's media file to the answers' batch on the server, unless it has none or the
 * server already holds it.
 */
class AnswerCommentsMapper(private val uploader: AttachmentUploader, private val batchID: String) :
    Function<Comment, CompletableSource> {
    override fun apply(comment: Comment): CompletableSource =
        if (comment.hasMedia && !comment.mediaUploaded) {
            (uploader as AttachmentUploaderImpl).uploadComment(comment, batchID)
        } else {
            Completable.complete()
        }
}
