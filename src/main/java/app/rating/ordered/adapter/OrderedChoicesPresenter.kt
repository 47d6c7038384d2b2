/*
 * Keeps an ordered choices answer as a list of 1-based choice positions. initializeView loads the
 * question, restores the order from the stored answer text, and then makes the view render it.
 * createAnswer turns the current order back into space-separated text, so initializeView must run
 * before createAnswer.
 */
package app.rating.ordered.adapter

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.OrderedChoicesQuestion

class OrderedChoicesPresenter(val callbacks: AnswerPageContract) :
    CommentsPresenter<OrderedChoicesView>(callbacks) {

    lateinit var question: OrderedChoicesQuestion

    lateinit var orderedAnswer: List<Int>

    override fun initializeView() {
        super.initializeView()

        question = callbacks.question as OrderedChoicesQuestion

        view.onQuestionSet(question)
        // A stored text of "3 1 2" becomes [3, 1, 2]. Any token that is not an integer throws
        // NumberFormatException.
        val answers = callbacks.answer?.text?.split(" ")?.map<String, Int> { it.toInt() }?.toList()
            ?: run {
                // Without a stored answer the choices keep their original order 1..n
                var position = 1
                // With 3 choices this yields 1, 2, 3 and stops once position reaches 4. With no
                // choices it yields an empty list.
                generateSequence { if (position <= question.choices.size) position++ else null }
                    .toList()
            }
        orderedAnswer = answers
        view.onChanged()
    }


    /**
     * An order of [2, 3, 1] is saved as "2 3 1". The date is in whole seconds since the epoch.
     */
    fun createAnswer(): Answer {
        return Answer(
            questionID = question.id,
            pageId = question.pageId,
            text = orderedAnswer.joinToString(" "),
            details = null,
            date = System.currentTimeMillis() / 1000,
            comments=comments
        )
    }
}
