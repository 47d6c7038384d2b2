/*
 * Holds the state of one feedback question page: the chosen choice as a list of "0"/"1" strings, a
 * selected flag and the explanation text. initializeView loads the question, restores any earlier
 * answer, has the view fill and wire itself, and then marks the restored choice and explanation on
 * the fragment's views. updateNextButton recomputes whether the page may be left, and buildAnswer
 * turns the current state into an Answer.
 */
package app.rate.page.explain

import android.widget.ImageView
import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import app.ui.ids.ViewIds
import com.google.android.material.textfield.TextInputEditText
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.FeedbackQuestion

class FeedbackQuestionPresenter(val questionPageCallbacks: AnswerPageContract) : CommentsPresenter<ExplainPageContract>(questionPageCallbacks) {

    private lateinit var question: FeedbackQuestion

    /**
     * Holds one entry per choice, with "1" at the chosen index. It is set only in initializeView,
     * so reading it before that throws.
     */
    lateinit var answerIndexArray: MutableList<String>

    var selected = false

    @JvmField var explanation: String? = null

    private val answerCount = 5

    override fun initializeView() {
        super.initializeView()

        question = questionPageCallbacks.question as FeedbackQuestion

        attachedView().onQuestionSet(question)

        questionPageCallbacks.answer?.let {
            answerIndexArray = it.text.split(" ").toMutableList()
            explanation = it.details
            // Saved text such as "0 0 0 1 0" splits into five entries, makes selected true and
            // later marks the fourth image. Text with no "1" leaves every image unselected.
            selected = answerIndexArray.lastIndexOf("1") != -1

            updateNextButton()
        } ?: run {
            // Without a saved answer, the list starts as five "0" entries and the next button
            // keeps the state that onQuestionSet gave it.
            answerIndexArray = ArrayList(answerCount)
            repeat(answerCount) {
                answerIndexArray.add("0")
            }
        }

        attachedView().onChanged()

        val checkList = attachedView() as FeedbackQuestionFragment

        when (answerIndexArray.lastIndexOf("1")) {

            0 -> {

                checkList.requireView().findViewById<ImageView>(ViewIds.imageChoice1_iv)
                        .isSelected = true
            }
            1 -> {

                checkList.requireView().findViewById<ImageView>(ViewIds.imageChoice2_iv)
                        .isSelected = true
            }
            2 -> {

                checkList.requireView().findViewById<ImageView>(ViewIds.imageChoice3_iv)
                        .isSelected = true
            }
            3 -> {

                checkList.requireView().findViewById<ImageView>(ViewIds.imageChoice4_iv)
                        .isSelected = true
            }
            4 -> {

                checkList.requireView().findViewById<ImageView>(ViewIds.imageChoice5_iv)
                        .isSelected = true
            }
        }

        checkList.requireView().findViewById<TextInputEditText>(ViewIds.explain_et).setText(explanation)
    }

    fun setExplanation(explanation: String?) {
        this.explanation = explanation
        updateNextButton()
    }

    fun updateNextButton() {

        // Kotlin infix calls group left to right, so this reads as (selected and explanation not
        // blank) or skippable.
        attachedView().onEnabledChanged(selected and !explanation.isNullOrBlank() or question.isSkippable)
    }

    fun buildAnswer(): Answer {

        // The choice list is joined with spaces, the format that initializeView splits again; the
        // date is in whole seconds.
        return Answer(
                questionID = question.id,
                pageId = question.pageId,
                text = answerIndexArray.joinToString(" "),
                details = explanation,
                date = (System.currentTimeMillis() / 1000),
                comments = comments
        )
    }
}
