/*
 * Maps an answer to a deferred Completable that deletes, on subscription, the file behind each
 * media comment through the repository.
 */
package app.upload

import app.rate.repository.AppDataRepository
import de.solvonix.rate.data.db.model.QuestionAnswer
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Once an answer's comments are uploaded: deletes the local media files of its comments.
 */
class CommentUploadMapper(private val appDataRepo: AppDataRepository) : Function<QuestionAnswer, CompletableSource> {
    override fun apply(answer: QuestionAnswer): CompletableSource = Completable.fromAction {
        // A null comment list deletes nothing, comments without media are skipped, and each
        // remaining comment's data field is what deleteFile receives.
        answer.comments?.filter { it.hasMedia }?.forEach { appDataRepo.deleteFile(it.data) }
    }
}
