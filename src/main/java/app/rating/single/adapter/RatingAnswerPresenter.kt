/*
 * initializeView loads the question and any stored answer into answerIndexArray and drives the
 * view; buildAnswer turns the list back into an Answer.
 */
package app.rating.single.adapter

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.RatingQuestion
import de.solvonix.rate.domain.model.questions.RatingScaleModel

/**
 * The rating page: one value of the question's scale. The answer text holds one "0"/"1" flag per
 * scale value, e.g. "0 0 1 0" for the third of four.
 */
class RatingAnswerPresenter(val callbacks: AnswerPageContract) :
    CommentsPresenter<RatingAnswerView>(callbacks) {

    lateinit var question: RatingQuestion

    lateinit var answerIndexArray: MutableList<String>

    fun getScale(): List<RatingScaleModel> = question.scale

    override fun initializeView() {
        super.initializeView()
        question = callbacks.question as RatingQuestion
        view.onQuestionSet(question)
        // Without a stored answer or text, one "0" per scale value is made, four for a four-value
        // scale. A stored text is split on single spaces and kept whatever its count.
        answerIndexArray = callbacks.answer?.text?.split(" ")?.toMutableList()
            ?: MutableList(question.scale.size) { "0" }
        // A stored choice enables next; without one only a skippable question may go on.
        view.onEnabledChanged(answerIndexArray.contains("1") || question.isSkippable)
        view.onChanged()
    }

    /**
     * initializeView must run first, because question and answerIndexArray are lateinit and throw
     * until set. The date is the current time in whole seconds.
     */
    fun buildAnswer(): Answer = Answer(
        questionID = question.id,
        pageId = question.pageId,
        text = answerIndexArray.joinToString(" "),
        details = null,
        date = System.currentTimeMillis() / 1000,
        comments = comments
    )
}
