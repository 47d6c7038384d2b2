/*
 * Holds the text typed for an open-ended question and turns it into an Answer. initializeView
 * loads the question, fills the header, restores any stored answer text, and enables Next to
 * match. It then has the view hook its input field and writes the restored text into it.
 * createAnswer reads the lateinit question, so it needs initializeView to have run.
 */
package app.rating.ordered.detail

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import app.ui.ids.ViewIds
import com.google.android.material.textfield.TextInputEditText
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.OpenEndedQuestion

class OpenEndedPresenter(
    val callbacks: AnswerPageContract,
) :
    CommentsPresenter<OpenEndedView>(callbacks) {
    private lateinit var question: OpenEndedQuestion
    var insertedText = ""

    override fun initializeView() {
        super.initializeView()
        question = callbacks.question as OpenEndedQuestion

        view.onQuestionSet(question)

        // The stored text is restored before onChanged hooks the field, so Next already reflects
        // it.
        callbacks.answer?.let {
            insertedText = it.text
            updateNextButton()
        }

        view.onChanged()

        (view as OpenEndedFragment).requireView().findViewById<TextInputEditText>(
            ViewIds.explain_et
        )
            .setText(insertedText)

    }

    fun createAnswer(): Answer {
        return Answer(
            questionID = question.id,
            pageId = question.pageId,
            text = insertedText,
            details = null,
            date = System.currentTimeMillis() / 1000,
            comments = comments,
        )
    }

    /**
     * Text of only spaces counts as empty, so Next stays disabled unless the question is
     * skippable. For example, "  " on a non-skippable question disables it.
     */
    fun updateNextButton()=view.onEnabledChanged(insertedText.isNotBlank() or question.isSkippable)
}
