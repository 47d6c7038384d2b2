/*
 * Builds and manages the comments area of an answer page: `initializeView` reads the page's
 * question, shows and wires a button for each comment kind it allows, attaches a `CommentsAdapter`
 * and loads the answer's existing comments into `commentsList`. Adding or removing a comment edits
 * that list, then refreshes the adapter and shows or hides the header and list. File work (temp
 * paths, copying picked content, deleting files, extensions, URIs) goes through the repository's
 * file store. `initializeView` must run first, because `commentsList` and
 * `commentsAdapterCallback` are only set there.
 */
package app.audio

import android.net.Uri
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rate.study.AppDataRepositoryImpl
import app.rate.repository.AppDataRepository
import app.base.BasePresenter
import app.rate.page.answer.AnswerPageContract
import app.permission.FinishActivityAction
import app.permission.OpenAppSettingsAction
import com.afollestad.materialdialogs.MaterialDialog
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.Comment
import de.solvonix.rate.domain.model.CommentType
import de.solvonix.rate.domain.model.questions.Question
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.ui.extensions.setVisible
import java.io.File
import java.io.FileOutputStream

/**
 * Every method that touches the view casts it to `AnswerPageFragment`, so any other view type
 * throws `ClassCastException`.
 */
open class CommentsPresenter<T: AnswerHostBase>(private val questionPageCallbacks: AnswerPageContract) : BasePresenter<T>(), KoinComponent {

    /**
     * Koin resolves this lazily on first use. Every file method casts it to
     * `AppDataRepositoryImpl`, so any other binding throws `ClassCastException` at that point.
     */
    val appDataRepository by inject<AppDataRepository>()

    @JvmField var lastFilePath: String? = null

    /**
     * This is a mutable copy made in `initializeView`. Reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var commentsList: MutableList<Comment>

    /**
     * Assigned while `initializeView` builds the adapter. The refresh methods cast it back to
     * `CommentsAdapter`.
     */
    private lateinit var commentsAdapterCallback: CommentsListView

    override fun initializeView() {
        // The cast holds only while the presenter is attached to an `AnswerPageFragment`; a
        // detached or different view fails here.
        val childFragment = view as AnswerPageFragment

        // The question is read through the fragment's presenter, and a non-`Question` value throws
        // `ClassCastException`.
        val pageCallbacks = (childFragment.presenter as CommentsPresenter<*>).questionPageCallbacks
        val question = pageCallbacks.question as Question

        // setup comments recording button
        if (question.allowAudioComment) {
            (childFragment.findCachedView(R.id.audioComment_btn) as ImageButton).setVisible(true)

            (childFragment.findCachedView(R.id.record_view) as RecordView).setOnRecordListener(
                AudioRecordListener(
                    childFragment
                )
            )
            (childFragment.findCachedView(R.id.record_view) as RecordView).setOnBasketAnimationEndListener(
                RecordCancelledListener(childFragment)
            )

            (childFragment.findCachedView(R.id.record_button) as RecordButton).setRecordView(childFragment.findCachedView(R.id.record_view) as RecordView)
            (childFragment.findCachedView(R.id.record_view) as RecordView).setSoundEnabled(false)

            (childFragment.findCachedView(R.id.audioComment_btn) as ImageButton)
                .setOnClickListener(HoldButtonClickListener(childFragment))

            // The `!!` throws `NullPointerException` if the layout has no `transparentView`.
            childFragment.findCachedView(R.id.transparentView)!!.setOnTouchListener(RecordTouchListener(childFragment))
        }

        // setup comments camera photo button
        if (question.allowImageComment) {
            (childFragment.findCachedView(R.id.photoComment_btn) as ImageButton).setVisible(true)

            (childFragment.findCachedView(R.id.photoComment_btn) as ImageButton)
                .setOnClickListener(CommentActionClickListener(0, childFragment))
        }

        // setup comments camera video button
        if (question.allowVideoComment) {
            (childFragment.findCachedView(R.id.videoComment_btn) as ImageButton).setVisible(true)

            (childFragment.findCachedView(R.id.videoComment_btn) as ImageButton)
                .setOnClickListener(CommentActionClickListener(1, childFragment))
        }

        // Each `CommentActionClickListener` gets a code matching its button: 0 for photo, 1 for
        // video, 2 for text and 3 for location.
        if (question.allowTextComment) {
            (childFragment.findCachedView(R.id.textComment_btn) as ImageButton).setVisible(true)

            (childFragment.findCachedView(R.id.textComment_btn) as ImageButton)
                .setOnClickListener(CommentActionClickListener(2, childFragment))
        }

        // The location option is offered only in a diary.
        if (childFragment.questionPageCallbacks.isDiary()) {
            (childFragment.findCachedView(R.id.locationComment_btn) as ImageButton).setVisible(true)

            (childFragment.findCachedView(R.id.locationComment_btn) as ImageButton)
                .setOnClickListener(CommentActionClickListener(3, childFragment))
        }

        // The adapter gets the fragment's presenter, and that same presenter keeps the adapter as
        // its callback for later refreshes.
        childFragment.let {
            // Show-/Hide-comments listener
            (it.findCachedView(R.id.headerComments_tv) as TextView).setOnClickListener(
                CommentsHeaderClickListener(
                    it
                )
            )
            // prepare comments list adapter
            (it.findCachedView(R.id.comments_rv) as RecyclerView).layoutManager = LinearLayoutManager(it.activity)
            (it.findCachedView(R.id.comments_rv) as RecyclerView).setHasFixedSize(true)

            (it.findCachedView(R.id.comments_rv) as RecyclerView).adapter =
                CommentsAdapter(
                    it.presenter as CommentsPresenter<*>,
                    it
                ).also { commentsAdapter ->
                    (it.presenter as CommentsPresenter<*>).commentsAdapterCallback = commentsAdapter
                }
        }

        // This is a fresh copy, so adding or removing here leaves the answer's own list untouched.
        // No answer, or null comments, gives an empty list. It must be set before
        // `updateCommentsVisibility`, which reads it.
        commentsList =
            questionPageCallbacks.getAnswer()?.comments?.toMutableList() ?: ArrayList()
        updateCommentsVisibility()
    }

    /** The content URI (FileProvider) a camera app writes the file to. */
    fun getFileUri(path: String): String {
        return (appDataRepository as AppDataRepositoryImpl).fileStore.getFileUri(path)
    }

    /**
     * Returns `commentsList` itself as a read-only view, not a copy, so later edits show through.
     */
    val comments: List<Comment>
        get() {
        return commentsList
    }

    fun refreshCommentsAdapter() {
        (commentsAdapterCallback as CommentsAdapter).notifyDataSetChanged()
    }

    /**
     * Rebinds every row, then toggles the header and list together.
     */
    fun updateCommentsVisibility() {
        (commentsAdapterCallback as CommentsAdapter).notifyDataSetChanged()
        refreshCommentsAdapter()

        // Example: with one comment, size 1 shows both; removing it brings size to 0 and hides
        // both.
        if (commentsList.size > 0) {
            ((view as AnswerPageFragment).findCachedView(R.id.headerComments_tv) as TextView).setVisible(true)
            ((view as AnswerPageFragment).findCachedView(R.id.comments_rv) as RecyclerView).setVisible(true)
        } else {
            ((view as AnswerPageFragment).findCachedView(R.id.headerComments_tv) as TextView).setVisible(false)
            ((view as AnswerPageFragment).findCachedView(R.id.comments_rv) as RecyclerView).setVisible(false)
        }
    }

    /**
     * Any denial stops here, whatever the code, after a dialog offering settings or closing the
     * activity.
     */
    fun onPermissionResult(requestCode: Int, result: Boolean) {
        if (!result) {
            // A permission was denied.
            (view as AnswerPageFragment).activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The dialog is skipped when the activity is finishing or destroyed, since it
                    // cannot be shown then.
                    MaterialDialog(activity).apply {
                        title(R.string.permission_denied_title)
                        message(R.string.permission_denied_msg)
                        positiveButton(R.string.permission_denied_settings_button, click = OpenAppSettingsAction(activity, false))
                        negativeButton(R.string.questions_exit_dialog_negative_btn, click = FinishActivityAction(activity, false))

                        // Non-cancelable, so the user must pick one of the two buttons.
                        setCancelable(false)
                    }.show()
                }
            }
            return
        }
        // Only 105 and 106 lead anywhere; they call `showCameraDialog` with false and true. Other
        // granted codes do nothing.
        when (requestCode) {
            105 -> {
                (view as AnswerPageFragment).showCameraDialog(false)
            }
            106 -> {
                (view as AnswerPageFragment).showCameraDialog(true)
            }
        }
    }

    /**
     * `data` is stored as given, and `removeComment` later treats it as a file path for every
     * non-text type.
     */
    fun addComment(commentType: CommentType, data: String) {
        commentsList.add(Comment(type = commentType, data = data))
        updateCommentsVisibility()

        // The scroll is posted with a 250 ms delay rather than run at once.
        val fragment = (view as AnswerPageFragment)

        (fragment.findCachedView(R.id.scrollView) as NestedScrollView).postDelayed(ScrollDownRunnable(
            fragment
        ), 250)
    }

    /**
     * Returns the store's path, possibly null, and also records it in `lastFilePath`.
     */
    fun createFilePath(extension: String): String? {
        return (appDataRepository as AppDataRepositoryImpl).fileStore.createTempFilePath(extension).also {
            lastFilePath = it
        }
    }

    /**
     * If the resolver returns a null stream, `FileOutputStream` has still created or truncated
     * `fileOutput`, which ends up empty. Both streams are closed even when the copy throws.
     */
    fun copyUriToFile(uriString: String, fileOutput: File) {
        val inputStream = (appDataRepository as AppDataRepositoryImpl).fileStore.context.contentResolver
            .openInputStream(Uri.parse(uriString))

        inputStream.use { input ->
            FileOutputStream(fileOutput).use { fileOut -> input?.copyTo(fileOut) }
        }
    }

    /**
     * `pos` must be a valid index, or this throws `IndexOutOfBoundsException` before anything is
     * deleted.
     */
    fun removeComment(pos: Int) {
        val comment = commentsList[pos]
        // Example: in [TEXT, IMAGE], removing 1 deletes the image's file and leaves [TEXT], so the
        // header stays visible. Removing 0 deletes no file.
        if (comment.type !is CommentType.TEXT) {
            (appDataRepository as AppDataRepositoryImpl).deleteFile(comment.data)
        }
        commentsList.removeAt(pos)
        updateCommentsVisibility()
    }

    /** The extension of a picked file's name, for the local copy. */
    fun getFileExtension(name: String): String {
        return (appDataRepository as AppDataRepositoryImpl).fileStore.getFileExtension(name)
    }

    /** The page's view, as some callers name it. */
    fun attachedView(): T = view

    /** The location comment button goes to the page's host (the questionnaire). */
    @JvmField
    val interactor: AnswerPageContract = questionPageCallbacks
}
