/*
 * Holds the state of a numeric slider question and builds the answer sent to the page callbacks.
 * initializeView sets the lateinit question, so buildAnswer fails if called before it.
 */
package app.rate.ui.numericslider

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.NumericSliderQuestion

class NumericSliderPresenter(val questionPageCallbacks: AnswerPageContract) :
    CommentsPresenter<NumericSliderView>(questionPageCallbacks) {
    lateinit var question: NumericSliderQuestion
    var answerText: String = ""

    override fun initializeView() {
        super.initializeView()

        // Throws ClassCastException if the page's question is of another type.
        question = questionPageCallbacks.question as NumericSliderQuestion
        view.onQuestionSet(question)


        val answer = questionPageCallbacks.answer
        // A previous answer restores the text and enables the next button.
        answer?.let { selectedAnswer ->
            answerText = selectedAnswer.text

            view.onEnabledChanged(true)
        }

        // Must run before setProgress so the slider's range and steps are set first.
        view.onChanged()

        val value: Float =
            if (answerText.isEmpty()) {
                // With left 0, right 10 and stepSize 3: middle 5, (5 - 0) % 3 = 2, so the start
                // value is 3.
                val middle = (question.leftValue.toFloat() + question.rightValue.toFloat()) / 2f
                // substract modulo of the step size, counted from the left value, so that the actual
                // value matches with rsb's stepmarks
                middle - ((middle - question.leftValue.toFloat()) % question.stepSize)
            } else
                answerText.toFloat()

        (view as NumericSliderFragment).numericSlider_rsb.setProgress(
            value
        )
    }

    /**
     * The date is in Unix seconds; text is empty if there was no previous answer and the slider
     * never reported a change.
     */
    fun buildAnswer(): Answer =
        Answer(
            pageId = question.pageId,
            questionID = question.id,
            text = answerText,
            details = null,
            date = System.currentTimeMillis() / 1000,
            comments = comments
        )
}
