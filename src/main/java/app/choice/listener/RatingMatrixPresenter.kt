/*
 * Keeps one scale index per choice of a rating matrix question, reads it from a stored answer text
 * and writes it back in the same text form. initializeView must run first, because it sets
 * question and ratings, which rate, the Next-button update and buildAnswer all read. Each rate
 * call re-evaluates whether Next is enabled.
 */
package app.choice.listener

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.RatingMatrixQuestion

/**
 * The rating matrix page: each choice gets one value of the scale. The answer text holds, per
 * choice, one "0"/"1" flag per scale value (as the rating page writes them), the choices
 * separated by ";": "0 0 1;1 0 0" rates the first of two choices 3rd and the second 1st.
 */
class RatingMatrixPresenter(val callbacks: AnswerPageContract) : CommentsPresenter<RatingMatrixView>(callbacks) {

    lateinit var question: RatingMatrixQuestion

    /** Per choice the index of its scale value, -1 while unrated. */
    lateinit var ratings: MutableList<Int>

    override fun initializeView() {
        super.initializeView()
        question = callbacks.question as RatingMatrixQuestion
        view.onQuestionSet(question)
        // Each choice segment maps to the position of its first "1", and a segment with no "1"
        // gives -1, so "0 0 0;0 1 0" restores [-1, 1].
        val stored = callbacks.answer?.text?.split(";")?.map { it.split(" ").indexOf("1") }
        // Without a stored answer, every choice starts unrated.
        ratings = stored?.toMutableList() ?: MutableList(question.choices.size) { -1 }
        updateNextButton()
        view.onChanged()
    }

    fun rate(choice: Int, scaleIndex: Int) {
        // choice must be a valid index into ratings, or the assignment throws
        // IndexOutOfBoundsException.
        ratings[choice] = scaleIndex
        updateNextButton()
    }

    /** Next needs every choice rated, unless the question may be skipped. */
    private fun updateNextButton() = view.onEnabledChanged(question.isSkippable || ratings.none { it == -1 })

    /**
     * Each rating becomes one flag per scale value, so rating 1 on a three-step scale gives "0 1
     * 0" and an unrated -1 gives all zeros. The date is in whole seconds.
     */
    fun buildAnswer(): Answer = Answer(
        questionID = question.id,
        pageId = question.pageId,
        text = ratings.joinToString(";") { rating -> question.scale.indices.joinToString(" ") { if (it == rating) "1" else "0" } },
        details = null,
        date = System.currentTimeMillis() / 1000,
        comments = comments
    )
}
