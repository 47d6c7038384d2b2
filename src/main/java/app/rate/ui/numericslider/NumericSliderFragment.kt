/*
 * Shows a numeric slider question and hands the chosen value to a presenter fetched from Koin. The
 * presenter drives the fragment: onQuestionSet fills the texts and the next button, then onChanged
 * sets the slider's range, steps and number format and starts observing it. Each slider change is
 * formatted, cut at the unit, stored as the presenter's answerText and enables the next button.
 * Back and next both pass the presenter's built answer to the page callbacks.
 */
package app.rate.ui.numericslider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.audio.CommentsPresenter
import app.audio.AnswerPageFragment
import app.ui.utils.observe
import app.ui.extensions.addBackPressedCallback
import com.jaygoo.widget.SeekBar
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import android.widget.ImageButton
import android.widget.TextView
import app.ui.ids.ViewIds
import de.solvonix.rate.ui.utils.customViews.CustomStepSeekBar

class NumericSliderFragment : AnswerPageFragment(), NumericSliderView {

    /**
     * Created on first access, so the page callbacks are ready when Koin receives them as the
     * presenter's parameter.
     */
    private val numericSliderPresenter: NumericSliderPresenter by lazy {
        getKoin().get<NumericSliderPresenter> {
            parametersOf(
                questionPageCallbacks
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Going back still submits the current answer built from answerText.
        requireActivity().addBackPressedCallback {
            numericSliderPresenter.questionPageCallbacks.previousQuestion(
                numericSliderPresenter.buildAnswer()
            )
        }
    }

    public override fun getPresenter(): CommentsPresenter<NumericSliderView> =
        numericSliderPresenter

    /**
     * Each getter looks the view up on every access, and requireView throws if the view does not
     * exist yet.
     */
    private val question_tv: TextView get() = requireView().findViewById(ViewIds.question_tv)
    private val additionalInformation_tv: TextView get() = requireView().findViewById(ViewIds.additionalInformation_tv)
    private val nextQuestion_btn: ImageButton get() = requireView().findViewById(ViewIds.nextQuestion_btn)
    /**
     * Public because the presenter casts its view to this class to set the starting progress.
     */
    val numericSlider_rsb: CustomStepSeekBar get() = requireView().findViewById(ViewIds.numericSlider_rsb)
    private val leftChoice_tv: TextView get() = requireView().findViewById(ViewIds.leftChoice_tv)
    private val rightChoice_tv: TextView get() = requireView().findViewById(ViewIds.rightChoice_tv)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.numeric_slider_fragment, container, false)


    override fun attachMediaFragment(fragment: Fragment) {
        (fragment as? QuestionMediaFragment)?.let {
            // Throws ClassCastException if the question is not a Question.
            it.question = questionPageCallbacks.question as Question
        }
    }

    override fun onQuestionSet(question: Question) {
        question_tv.text = question.text

        // Only a non-null text makes the field visible; otherwise its visibility is left as the
        // layout has it.
        question.additionalInformation?.let {
            additionalInformation_tv.text = question.additionalInformation
            additionalInformation_tv.visibility = View.VISIBLE
        }

        // Starts enabled only for skippable questions; it is enabled later when a previous answer
        // exists or the slider moves.
        nextQuestion_btn.isEnabled = question.isSkippable
        nextQuestion_btn.setOnClickListener {
            numericSliderPresenter.questionPageCallbacks.also { callbacks ->
                callbacks.nextQuestion(numericSliderPresenter.buildAnswer())
            }
        }
    }

    override fun onChanged() {
        val question = numericSliderPresenter.question

        numericSlider_rsb.setRange(
            question.leftValue.toFloat(),
            question.rightValue.toFloat()
        )
        // The result is truncated toward zero: left 0, right 10, stepSize 0.5 gives 20 steps;
        // stepSize 3 gives 3.
        numericSlider_rsb.setSteps(
            ((question.rightValue.toFloat() - question.leftValue.toFloat()) / question.stepSize).toInt()
        )

        // With nrOfDigits 2 and unit "kg" the pattern is "0.00 kg"; with nrOfDigits 0 it is "0
        // kg".
        val decimalFormatPattern = (if (question.nrOfDigits > 0)
            "0." + "0".repeat(question.nrOfDigits) else "0") +
                " " + question.unit

        numericSlider_rsb
            .setIndicatorTextDecimalFormat(decimalFormatPattern)

        // Locale.US fixes the decimal separator to a dot, which the presenter's toFloat can parse
        // back.
        val decimalFormat = DecimalFormat(decimalFormatPattern, DecimalFormatSymbols(Locale.US))

        numericSlider_rsb.observe {
            with(decimalFormat.format(it).let { s ->
                val unitSpace = s.indexOf(" ")
                if (unitSpace != -1) {
                    s.substring(0, unitSpace + 1)
                } else {
                    s
                }
            }.trim()) {
                // Any slider change counts as an answer and enables the next button, even for a
                // question that is not skippable.
                numericSliderPresenter.answerText = this
                numericSliderPresenter.view.onEnabledChanged(true)
            }
        }

        // These labels print the raw values, not the decimal format used on the slider.
        if (question.showRange) {
            leftChoice_tv.text = "${question.leftValue} ${question.unit}"
            rightChoice_tv.text = "${question.rightValue} ${question.unit}"
        }

        if (question.showSliderValue) {
            // Only the left thumb's indicator is forced to stay visible.
            numericSlider_rsb.leftSeekBar.setIndicatorShowMode(SeekBar.INDICATOR_ALWAYS_SHOW)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        nextQuestion_btn.isEnabled = enabled
    }
}
