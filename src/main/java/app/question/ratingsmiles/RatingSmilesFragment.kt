/*
 * Shows a question with five smiley images and a next button, turns taps on the smileys into a
 * single selection and reports it to the presenter, which keeps the answer flags. The presenter's
 * initializeView calls back onQuestionSet, then onEnabledChanged when an answer was saved, then
 * onChanged and highlightChoice, so the smileys get click listeners only after it has run. Leaving
 * the page through the next button or the back key hands the presenter's built answer to the page
 * callbacks.
 */
package app.question.ratingsmiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.audio.AnswerPageFragment
import app.ui.extensions.addBackPressedCallback
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RatingSmilesFragment : AnswerPageFragment(), RatingPageContract {
    /**
     * Koin creates the presenter on first use and passes it questionPageCallbacks, which the
     * presenter keeps as callbacks for the question, any saved answer and navigation.
     */
    private val ratingSmilesAnswerPresenter: RatingSmilesPresenter by inject {
        parametersOf(questionPageCallbacks)
    }

    override fun getPresenter()
        = ratingSmilesAnswerPresenter

    /**
     * buildAnswer reads the question and flags that the presenter sets only in initializeView, so
     * going back with the answer relies on initializeView having run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().addBackPressedCallback {
            ratingSmilesAnswerPresenter.let {
                it.callbacks.previousQuestion(it.buildAnswer())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.rating_smiles_fragment, container, false)

    override fun attachMediaFragment(fragment: Fragment) {
        if (fragment is QuestionMediaFragment) {
            // Throws ClassCastException if the question is not a Question.
            fragment.question = questionPageCallbacks.question as Question
        }
    }

    override fun onQuestionSet(question: Question) {
        requireView().findViewById<TextView>(R.id.question_tv).text = question.text
        // The additional information view is only ever made visible here, so a question without it
        // keeps the visibility the layout gives.
        if (question.additionalInformation != null) {
            requireView().findViewById<TextView>(R.id.additionalInformation_tv)
                .text = question.additionalInformation
            requireView().findViewById<TextView>(R.id.additionalInformation_tv).visibility =
                View.VISIBLE
        }
        // A question that is not skippable starts with next disabled, and onEnabledChanged enables
        // it once a smiley is selected.
        requireView().findViewById<ImageButton>(R.id.nextQuestion_btn).isEnabled =
            question.isSkippable
        requireView().findViewById<ImageButton>(R.id.nextQuestion_btn).setOnClickListener {
            ratingSmilesAnswerPresenter.let {
                it.callbacks.nextQuestion(it.buildAnswer())
            }
        }
    }

    /** Marks the smiley at [index] as selected; any index outside 0..4 leaves all unchanged. */
    fun highlightChoice(index: Int) {
        // The presenter passes -1 when no saved flag is "1", which matches no branch and selects
        // nothing.
        when (index) {
            0 -> requireView().findViewById<AppCompatImageView>(R.id.imageChoice1_iv)
                .isSelected = true
            1 -> requireView().findViewById<AppCompatImageView>(R.id.imageChoice2_iv)
                .isSelected = true
            2 -> requireView().findViewById<AppCompatImageView>(R.id.imageChoice3_iv)
                .isSelected = true
            3 -> requireView().findViewById<AppCompatImageView>(R.id.imageChoice4_iv)
                .isSelected = true
            4 -> requireView().findViewById<AppCompatImageView>(R.id.imageChoice5_iv)
                .isSelected = true
        }
    }

    /**
     * Listeners are attached only after the presenter has built its flag list, because every tap
     * ends in onChoiceSelected, which writes into that list.
     */
    override fun onChanged() {
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice1_iv)
            .setOnClickListener { selectChoice(0, it) }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice2_iv)
            .setOnClickListener { selectChoice(1, it) }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice3_iv)
            .setOnClickListener { selectChoice(2, it) }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice4_iv)
            .setOnClickListener { selectChoice(3, it) }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice5_iv)
            .setOnClickListener { selectChoice(4, it) }
    }

    /**
     * The presenter passes true when a smiley is selected or the question can be skipped.
     */
    override fun onEnabledChanged(isEnabled: Boolean) {
        requireView().findViewById<ImageButton>(R.id.nextQuestion_btn).isEnabled = isEnabled
    }

    // Toggles the tapped smiley and deselects all others
    private fun selectChoice(index: Int, view: View) {
        // A smiley ends up selected only if it is the tapped one and was not selected before, so
        // tapping the selected smiley clears all five: with smiley 3 selected, a tap on it gives
        // index 2 and every flag false.
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice1_iv).apply {
            isSelected = !isSelected && index == 0
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice2_iv).apply {
            isSelected = !isSelected && index == 1
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice3_iv).apply {
            isSelected = !isSelected && index == 2
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice4_iv).apply {
            isSelected = !isSelected && index == 3
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageChoice5_iv).apply {
            isSelected = !isSelected && index == 4
        }

        // view is the tapped smiley, so its state after the toggle tells the presenter whether the
        // choice was set or cleared.
        ratingSmilesAnswerPresenter.let {
            it.onChoiceSelected(
                index, view.isSelected
            )
        }
    }
}
