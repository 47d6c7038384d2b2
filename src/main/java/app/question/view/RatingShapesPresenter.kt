/*
 * Holds the state of a rating-shapes page. initializeView reads the question and any saved answer
 * from the page callbacks, then tells the view to show them. userChoice keeps the rating as a
 * whole-number string, empty when none is given, and buildAnswer packs it into an Answer.
 */
package app.question.view

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.RatingShapesQuestion

class RatingShapesPresenter(val questionPageCallbacks: AnswerPageContract) : CommentsPresenter<RatingShapesView>(questionPageCallbacks) {

    lateinit var question: RatingShapesQuestion
    lateinit var userChoice: String

    fun updateChoice(rating: Float) {
        // The rating is truncated to a whole number, so 3.0 becomes "3".
        userChoice = rating.toInt().toString()
        view.onEnabledChanged(true)
    }


    override fun initializeView() {
        super.initializeView()
        question = questionPageCallbacks.question as RatingShapesQuestion
        view.onQuestionSet(question)
        questionPageCallbacks.answer?.apply {
            userChoice = this.text
            view.onEnabledChanged(userChoice.isNotBlank() || question.isSkippable)
        } ?: run { userChoice = "" }
        view.onChanged()
    }


    fun buildAnswer(): Answer {
        return Answer(
                pageId = question.pageId,
                questionID = question.id,
                text = userChoice,
                details = null,
                date = System.currentTimeMillis() / 1000,
                comments = comments
        )
    }

}
