/*
 * Shows a free-text question and keeps what the user types in an OpenEndedPresenter injected with
 * the page callbacks. The presenter's initializeView fills the header through onQuestionSet and
 * then calls onChanged, which hooks the input field. From then on, every text change updates
 * presenter.insertedText and re-checks whether Next is enabled. Both Next and the back press send
 * presenter.createAnswer() through the page callbacks.
 */
package app.rating.ordered.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.audio.AnswerPageFragment
import app.ui.ids.ViewIds
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.addTextChangeHandler
import com.google.android.material.textfield.TextInputEditText
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OpenEndedFragment : AnswerPageFragment(), OpenEndedView {


    /**
     * Koin creates this lazily on first access, with the page callbacks as its parameter.
     */
    private val openEndedPresenter by inject<OpenEndedPresenter>() { parametersOf(questionPageCallbacks) }


    override fun getPresenter() = openEndedPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.open_ended_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createAnswer reads the presenter's lateinit question, so this only works once
        // initializeView has run; back press goes back with the current text.
        requireActivity().addBackPressedCallback {
            presenter.callbacks.previousQuestion(presenter.createAnswer())

        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is QuestionMediaFragment) {
            (questionPageCallbacks.question as Question).let {
                childFragment.setQuestion(it)
            }
        }
    }

    override fun onQuestionSet(question: Question) {
        requireView().findViewById<TextView>(ViewIds.question_tv).text = question.text

        question.additionalInformation?.let {
            // The text view stays at its layout visibility when the information is null or blank.
            if (it.isNotBlank())
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).apply {
                    text = question.additionalInformation
                    visibility = View.VISIBLE
                }
        }

        // This is the first state, before any text: Next works only for skippable questions.
        // Later, updateNextButton also enables it when there is non-blank text.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled =
            question.isSkippable

        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn)
            .setOnClickListener {
                presenter.callbacks.nextQuestion(presenter.createAnswer())
            }

    }

    override fun onChanged() {
        requireView().findViewById<TextInputEditText>(ViewIds.explain_et).also {

            // Every call adds a handler that copies the text into the presenter and then re-checks
            // Next, so the presenter's state follows the field.
            it.addTextChangeHandler {
                presenter.insertedText = it
                presenter.updateNextButton()
            }
        }
    }

    /**
     * The presenter decides this value in updateNextButton: non-blank text or a skippable
     * question.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = enabled
    }
}
