/*
 * Keeps the state of a multiple-choice page: the choice labels, a "0"/"1" flag per choice, and
 * optional details text. initializeView must run before anything else, since question and the
 * lists are lateinit. It fills these from the page callbacks, restores any stored answer and
 * drives the view. createAnswer turns the flags back into space-separated answer text.
 */
package app.rate.page.choice

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.MultipleChoicesQuestion

class MultipleChoicePresenter(
    val questionPageCallbacks: AnswerPageContract
) : CommentsPresenter<ChoicePageContract>(questionPageCallbacks) {

    lateinit var question: MultipleChoicesQuestion

    lateinit var choices: MutableList<String>
    lateinit var answerIndexList: MutableList<String>
    @JvmField var answerDetails: String? = null

    override fun initializeView() {
        super.initializeView()

        question = questionPageCallbacks.question as MultipleChoicesQuestion
        view.onQuestionSet(question)

        choices = question.choices.toMutableList()
        if (question.isOtherChoiceUsed) {
            if (question.otherChoiceName.isNullOrBlank()) {
                // Borrows the fragment's resources for the default label, so this branch only
                // works when the view is a MultipleChoiceFragment.
                choices.add((view as MultipleChoiceFragment).getString(R.string.question_other_option))
            } else {
                choices.add(question.otherChoiceName!!)
            }
        }

        val answer = questionPageCallbacks.answer
        // With three choices and no stored answer this gives ["0","0","0"]. Stored text "0 1 0"
        // gives ["0","1","0"], and its length is not checked against choices.
        answerIndexList =
            answer?.text?.split(" ")?.toMutableList() ?: MutableList(choices.size) { "0" }

        // With no stored answer, onEnabledChanged is never called, so the button keeps the state
        // onQuestionSet gave it.
        if (answer != null) {
            answerDetails = answer.details

            // Enable the next button based on the stored answer
            val selectedIndex = answerIndexList.indexOf("1")

            // Example with four choices, addOtherChoiceInput on and stored "0 0 0 1": enabled if
            // details is non-empty, otherwise isSkippable. Any other selected index enables the
            // button. No selection falls back to isSkippable.
            if (selectedIndex != -1) {
                if (question.addOtherChoiceInput &&
                    !answer.details.isNullOrEmpty() &&
                    selectedIndex == choices.size - 1
                ) {
                    view.onEnabledChanged(true)
                } else {
                    if (question.addOtherChoiceInput) {
                        if (selectedIndex == choices.size - 1) {
                            view.onEnabledChanged(question.isSkippable)
                        } else {
                            view.onEnabledChanged(true)
                        }
                    } else {
                        view.onEnabledChanged(true)
                    }
                }
            } else {
                view.onEnabledChanged(question.isSkippable)
            }
        }

        view.onChanged()
    }

    fun getSelectedIndexes(): HashSet<Int> {
        val set = hashSetOf<Int>()
        // Flags "1 0 1" give {0, 2}.
        answerIndexList.forEachIndexed { index, s -> if (s == "1") set.add(index) }
        return set
    }

    fun createAnswer(): Answer {
        return Answer(
            pageId = question.pageId,
            questionID = question.id,
            text = answerIndexList.joinToString(" "),
            details = answerDetails,
            date = System.currentTimeMillis() / 1000,
            comments = comments
        )
    }
}
