/*
 * Holds one yes/no answer as a two-slot string list plus an optional explanation, restores it from
 * a saved Answer and turns it back into an Answer. initializeView must run first, because it fills
 * the lateinit question and answerIndexArray before asking the view to bind listeners. Every later
 * tap or edit arrives through updateAnswer.
 */
package app.rate.page.intro

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isGone
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.YesNoChoiceQuestion
import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract

class YesNoChoicePresenter(val questionPageCallbacks: AnswerPageContract) : CommentsPresenter<YesNoPageContract>(questionPageCallbacks) {

    lateinit var question: YesNoChoiceQuestion

    // Index 0 holds "1" for yes, index 1 holds "1" for no
    lateinit var answerIndexArray: MutableList<String>

    var explanation: String? = null


    /**
     * Rewrites both slots from the button states and shows the explanation field only when a
     * choice is made and the question asks for an explanation. It then works out again whether the
     * next button may be enabled.
     */
    fun updateAnswer(isSelectedNo: Boolean, isSelectedYes: Boolean, explanation: String?) {

        val isAnyAnswerSelected = isSelectedNo or isSelectedYes

        this.explanation = explanation

        if (isSelectedNo) {
            answerIndexArray[0] = "0"
            answerIndexArray[1] = "1"
        }
        if (isSelectedYes) {
            answerIndexArray[0] = "1"
            answerIndexArray[1] = "0"
        }
        // A choice tapped again is cleared.
        if (!isAnyAnswerSelected) {
            answerIndexArray[0] = "0"
            answerIndexArray[1] = "0"
        }

        // Throws ClassCastException when the view is any other YesNoPageContract.
        val yesNoAnswerFragment = view as YesNoAnswerFragment


        val isExplainSelectedAndVisible = isAnyAnswerSelected && question.explain
        yesNoAnswerFragment.requireView().findViewById<TextInputLayout>(R.id.inputLayout_ti).isGone = !isExplainSelectedAndVisible
        if (isExplainSelectedAndVisible) {
            yesNoAnswerFragment.requireView().findViewById<TextInputEditText>(R.id.explain_et).requestFocus()
            yesNoAnswerFragment.requireView().findViewById<TextInputEditText>(R.id.explain_et).showKeyboard()

        }else{
            yesNoAnswerFragment.requireView().findViewById<AppCompatButton>(R.id.yes_btn).hideKeyboard()
        }

        // When explain is set, a non-skippable question needs both a choice and a non-blank
        // explanation. For example, yes selected with text "" disables next, and typing "a"
        // enables it.
        if (question.explain) {
            val isExplainValid = !explanation.isNullOrBlank()
            view.onEnabledChanged(question.isSkippable || (isAnyAnswerSelected && isExplainSelectedAndVisible && isExplainValid))
        } else {

            view.onEnabledChanged(question.isSkippable || isAnyAnswerSelected)

        }
    }

    override fun initializeView() {
        super.initializeView()
        // The cast throws ClassCastException for any question type other than YesNoChoiceQuestion.
        question = questionPageCallbacks.question as YesNoChoiceQuestion
        view.onQuestionSet(question)

        val answer = questionPageCallbacks.answer
        answer?.let {
            // A saved text such as "1 0" splits back into ["1","0"], the same format buildAnswer
            // writes.
            answerIndexArray = answer.text.split(" ").toMutableList()
            explanation = answer.details
            // Any "1" in the saved text means a choice was made, so next is enabled. Otherwise
            // only a skippable question enables it.
            if (answer.text.indexOf("1") != -1) {
                if (question.explain) {
                    if (!answer.details.isNullOrEmpty()) {
                        view.onEnabledChanged(true)
                    } else {
                        view.onEnabledChanged(true)
                    }
                } else {
                    view.onEnabledChanged(true)
                }
            } else {
                view.onEnabledChanged(question.isSkippable)
            }
        } ?: run {
            // With no saved answer, nothing is selected. This must be set before onChanged reads
            // both slots.
            answerIndexArray = mutableListOf("0", "0")
        }
        view.onChanged()
    }

    fun buildAnswer(): Answer {
        // The date is Unix time in whole seconds, because the milliseconds are divided by 1000.
        return Answer(
            questionID = question.id, pageId = question.pageId, text = answerIndexArray.joinToString(" "),
            details = explanation, date = System.currentTimeMillis() / 1000L, comments = comments
        )
    }
}
