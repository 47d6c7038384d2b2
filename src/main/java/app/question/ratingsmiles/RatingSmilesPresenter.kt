/*
 * Keeps a smiley rating as five "0"/"1" flags, fills them from any saved answer when the view
 * initializes and resets them on each tap. initializeView must run before buildAnswer or
 * onChoiceSelected, since it sets the question and flag list they read.
 */
package app.question.ratingsmiles

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.RatingSmilesQuestion

class RatingSmilesPresenter(val callbacks: AnswerPageContract) :
    CommentsPresenter<RatingPageContract>(callbacks) {
    private val answerCount = 5
    lateinit var question: RatingSmilesQuestion

    // One "0"/"1" flag per smiley; the answer text is these flags joined by spaces
    lateinit var answerIndexArray: MutableList<String>

    override fun initializeView() {
        super.initializeView()
        // Throws ClassCastException unless the question is a RatingSmilesQuestion.
        question = callbacks.question as RatingSmilesQuestion
        view.onQuestionSet(question)
        // A saved "0 0 1 0 0" splits into five flags with index 2 set, so next is enabled.
        callbacks.answer?.let { answer ->
            answerIndexArray = answer.text.split(" ").toMutableList()
            if (answer.text.indexOf("1") != -1) {
                view.onEnabledChanged(true)
            } else {
                view.onEnabledChanged(question.isSkippable)
            }
        } ?: run {
            answerIndexArray = ArrayList<String>(answerCount).also { list ->
                repeat(answerCount) {
                    list.add("0")
                }
            }
        }
        view.onChanged()

        // lastIndexOf gives -1 when no flag is "1".
        val index = answerIndexArray.lastIndexOf("1")
        (view as RatingSmilesFragment).highlightChoice(index)
    }

    fun buildAnswer(): Answer {
        // The date is in whole seconds.
        return Answer(
            pageId = question.pageId,
            questionID = question.id,
            text = answerIndexArray.joinToString(" "),
            details = null,
            date = System.currentTimeMillis() / 1000,
            comments = comments
        )
    }

    fun onChoiceSelected(index: Int, isSelected: Boolean) {
        // Clearing every flag first keeps at most one "1"; a deselect leaves "0 0 0 0 0".
        answerIndexArray.fill("0")
        if (isSelected) {
            answerIndexArray[index] = "1"
        }
        view.onEnabledChanged(question.isSkippable || isSelected)
    }
}
