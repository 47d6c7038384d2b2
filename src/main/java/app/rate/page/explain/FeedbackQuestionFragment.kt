/*
 * Shows a feedback question page with five single-choice image buttons, a rating scale label, an
 * explanation field and a next button, and passes user input to FeedbackQuestionPresenter. The
 * presenter drives setup: it calls onQuestionSet to fill the texts and the next button, then
 * onChanged to wire the listeners, and later onEnabledChanged whenever the next button should
 * change. A choice click updates the image selection and the presenter's answerIndexArray and
 * selected flag together, so the view and the state stay in step. Leaving the page by back press
 * or the next button hands the presenter's built answer to the page callbacks.
 */
package app.rate.page.explain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.audio.AnswerPageFragment
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.addTextChangeHandler
import app.ui.extensions.hideKeyboard
import app.ui.extensions.setVisible
import app.ui.ids.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.FeedbackQuestion
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FeedbackQuestionFragment : AnswerPageFragment(), ExplainPageContract {

    override fun getPresenter(): FeedbackQuestionPresenter {
        return feedbackQuestionPresenter
    }

    /**
     * Resolved lazily through Koin on first access, with the page callbacks given as a Koin
     * parameter.
     */
    private val feedbackQuestionPresenter: FeedbackQuestionPresenter
            by inject(parameters = { parametersOf(questionPageCallbacks) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press hands the current state to previousQuestion, while the next button hands it
        // to nextQuestion.
        // buildAnswer reads the lateinit question, so this relies on initializeView having run.
        requireActivity().addBackPressedCallback {
            feedbackQuestionPresenter.apply {
                questionPageCallbacks.previousQuestion(buildAnswer())
            }
        }
    }

    companion object {

        // Only one choice can be selected; clicking the selected choice again clears it.
        private fun onImageChoiceClick(fragment: FeedbackQuestionFragment, number: Int, v: View) {

            // Each image gets the negation of its own state, but only if its index equals number,
            // so the clicked image toggles and the other four are cleared. Example: with index 3
            // selected, clicking index 1 selects image 2 and clears image 4, while clicking index
            // 3 again leaves all five cleared.
            fragment.apply {
                requireView().findViewById<ImageView>(ViewIds.imageChoice1_iv)
                        .isSelected = requireView().findViewById<ImageView>(ViewIds.imageChoice1_iv).isSelected.not() && number == 0

                requireView().findViewById<ImageView>(ViewIds.imageChoice2_iv)
                        .isSelected = requireView().findViewById<ImageView>(ViewIds.imageChoice2_iv).isSelected.not() && number == 1

                requireView().findViewById<ImageView>(ViewIds.imageChoice3_iv)
                        .isSelected = requireView().findViewById<ImageView>(ViewIds.imageChoice3_iv).isSelected.not() && number == 2

                requireView().findViewById<ImageView>(ViewIds.imageChoice4_iv)
                        .isSelected = requireView().findViewById<ImageView>(ViewIds.imageChoice4_iv).isSelected.not() && number == 3

                requireView().findViewById<ImageView>(ViewIds.imageChoice5_iv)
                        .isSelected = requireView().findViewById<ImageView>(ViewIds.imageChoice5_iv).isSelected.not() && number == 4

                // v is the clicked image, whose state was just flipped, so selected mirrors it.
                // The list is reset to all "0" and, if selected, gets "1" at number; clicking
                // index 2 gives "0 0 1 0 0" once buildAnswer joins it. The next button is then
                // re-evaluated because the choice half of its rule may have changed.
                feedbackQuestionPresenter.apply {
                    selected = v.isSelected

                    for (i in answerIndexArray.indices) {
                        answerIndexArray[i] = "0"
                    }
                    if (selected) {
                        answerIndexArray[number] = "1"
                    }

                    updateNextButton()
                }

                // The keyboard is hidden through the first choice view, whichever choice was
                // clicked.
                requireView().findViewById<AppCompatImageView>(ViewIds.imageChoice1_iv).hideKeyboard()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.feedback_fragment, container, false)
    }

    /**
     * The child media fragment gets the same question that the presenter reads from the page
     * callbacks.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is QuestionMediaFragment) {
            // Throws ClassCastException if the question is not a Question.
            fragment.question = questionPageCallbacks.question as Question
        }
    }

    /**
     * Runs from the presenter's initializeView before onChanged, so the texts and the next button
     * are set before any listener exists.
     */
    override fun onQuestionSet(question: Question) {

        requireView().findViewById<TextView>(ViewIds.question_tv).text = question.text

        // The additional information view is only made visible here; when the value is null, the
        // view keeps the visibility it has in the layout.
        if (question.additionalInformation != null) {

            (requireView().findViewById<TextView>(ViewIds.additionalInformation_tv)).text =
                    question.additionalInformation

            (requireView().findViewById<TextView>(ViewIds.additionalInformation_tv))
                    .setVisible(true)
        }

        // The cast needs a FeedbackQuestion, the same type the presenter casts to.
        requireView().findViewById<TextView>(ViewIds.ratingScale_tv).text = (question as FeedbackQuestion).ratingScaleName

        // Starting state: a skippable question can be left at once; otherwise updateNextButton
        // enables the button when a choice and a non-blank explanation exist.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = question.isSkippable

        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).setOnClickListener {
            feedbackQuestionPresenter.apply {
                questionPageCallbacks.nextQuestion(buildAnswer())
            }
        }
    }

    /**
     * Indices 0 to 4 given to the click handler are also the positions in answerIndexArray. The
     * presenter calls this after it has set that list, so the list exists before any click can
     * reach it.
     */
    override fun onChanged() {

        requireView().findViewById<AppCompatImageView>(ViewIds.imageChoice1_iv)
                .setOnClickListener { v: View? ->
                    onImageChoiceClick(this@FeedbackQuestionFragment, 0, v!!)
                }

        requireView().findViewById<AppCompatImageView>(ViewIds.imageChoice2_iv)
                .setOnClickListener { v: View? ->
                    onImageChoiceClick(this@FeedbackQuestionFragment, 1, v!!)
                }

        requireView().findViewById<AppCompatImageView>(ViewIds.imageChoice3_iv)
                .setOnClickListener { v: View? ->
                    onImageChoiceClick(this@FeedbackQuestionFragment, 2, v!!)
                }

        requireView().findViewById<AppCompatImageView>(ViewIds.imageChoice4_iv)
                .setOnClickListener { v: View? ->
                    onImageChoiceClick(this@FeedbackQuestionFragment, 3, v!!)
                }

        requireView().findViewById<AppCompatImageView>(ViewIds.imageChoice5_iv)
                .setOnClickListener { v: View? ->
                    onImageChoiceClick(this@FeedbackQuestionFragment, 4, v!!)
                }

        requireView().findViewById<TextInputLayout>(ViewIds.inputLayout_ti).hint = getString(R.string.question_insert_your_answer)

        //EXPLANATION
        requireView().findViewById<TextInputEditText>(ViewIds.explain_et).setOnClickListener(ExplainClickListener(this@FeedbackQuestionFragment))

        requireView().findViewById<TextInputEditText>(ViewIds.explain_et)
                .addTextChangeHandler(ExplainTextChangeHandler(this@FeedbackQuestionFragment))
    }

    /**
     * After setup, this is the only path by which the presenter changes the next button; the value
     * comes from updateNextButton.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        (requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn)).isEnabled = enabled
    }
}
