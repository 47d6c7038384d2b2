/*
 * Holds a semantic slider answer as the slider's integer value in text form. initializeView
 * restores any saved text, which also enables next, fills the labels and then sets the seek bar.
 * selectValue records moves, and buildAnswer packages the text without details.
 */
package app.question.option

import app.audio.CommentsPresenter
import app.rate.page.answer.AnswerPageContract
import app.ui.ids.ViewIds
import com.jaygoo.widget.RangeSeekBar
import de.solvonix.rate.domain.model.Answer
import de.solvonix.rate.domain.model.questions.SemanticQuestion

public class SemanticSliderPresenter(val questionPageCallbacks : AnswerPageContract) : CommentsPresenter<SemanticSliderView>(questionPageCallbacks) {


    lateinit var question : SemanticQuestion

    var answerText = ""

    override fun initializeView() {
        super.initializeView()
        question = questionPageCallbacks.question as SemanticQuestion

        view.onQuestionSet(question)
        questionPageCallbacks.answer?.let{answer->
            answerText = answer.text
            view.onEnabledChanged(true)
        }
        view.onChanged()
        (view as SemanticSliderFragment).requireView().findViewById<RangeSeekBar>(ViewIds.semantic_sb).apply{
            // With no saved answer the slider starts at 50, and saved "73" restores 73.
            // Non-numeric text makes toFloat throw.
            setProgress(if (answerText.isEmpty()) 50f else answerText.toFloat())
        }
    }

    /**
     * text stays empty if nothing was saved and the slider was never moved.
     */
    fun buildAnswer(): Answer{
        return Answer(
            questionID = question.id,
            pageId = question.pageId,
            text = answerText,
            details = null,
            date = System.currentTimeMillis()/1000,
            comments = comments)
    }

    fun selectValue(value : Int){
        answerText = value.toString()
        view.onEnabledChanged(true)
    }




}
