/*
 * Shows a yes/no question with an optional free-text explanation and passes every tap and edit to
 * YesNoChoicePresenter, which stores the answer and decides whether the next button is enabled.
 * The presenter calls back through onQuestionSet to fill the texts and wire the next button,
 * through onChanged to restore the selection and attach input listeners, and through
 * onEnabledChanged to toggle the next button. The answer leaves the page through buildAnswer, on
 * back press and on the next button.
 */
package app.rate.page.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.ui.extensions.addTextChangeHandler
import app.ui.extensions.addBackPressedCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import app.audio.AnswerPageFragment
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class YesNoAnswerFragment : AnswerPageFragment(), YesNoPageContract {

    /**
     * Koin resolves this lazily on first access and passes this page's callbacks, so the presenter
     * and the fragment share one AnswerPageContract.
     */
    private val yesNoChoicePresenter: YesNoChoicePresenter by inject { parametersOf(questionPageCallbacks) }

    override fun getPresenter(): YesNoChoicePresenter = yesNoChoicePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation still saves the current state: the answer built by the presenter is
        // handed to previousQuestion.
        requireActivity().addBackPressedCallback {
            yesNoChoicePresenter.questionPageCallbacks.previousQuestion(yesNoChoicePresenter.buildAnswer())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.yes_no_answer_fragment, container, false)
    }

    override fun bindMediaFragment(fragment: Fragment) {

        // Only a QuestionMediaFragment is given the question, and any other media fragment is left
        // untouched.
        if (fragment is QuestionMediaFragment) {
            // Throws ClassCastException if the question is not a Question.
            fragment.question = questionPageCallbacks.question as Question
        }
    }
    override fun onQuestionSet(question: Question) {
        requireView().findViewById<TextView>(R.id.question_tv).text = question.text
        // The extra text is shown only when it is present and not blank. When it is null, this
        // block is skipped and the view keeps its layout visibility.
        question.additionalInformation?.let {
            requireView().findViewById<TextView>(R.id.additionalInformation_tv).text = question.additionalInformation
            requireView().findViewById<TextView>(R.id.additionalInformation_tv).isGone = it.isBlank()
        }
        // The next button starts out enabled only for skippable questions, and the presenter may
        // change it later through onEnabledChanged.
        requireView().findViewById<ImageButton>(R.id.nextQuestion_btn).isEnabled = question.isSkippable

        requireView().findViewById<ImageButton>(R.id.nextQuestion_btn).setOnClickListener {
            yesNoChoicePresenter.questionPageCallbacks.nextQuestion(yesNoChoicePresenter.buildAnswer())
        }
    }
    override fun onChanged() {
        // The two-slot array maps to the buttons: ["1","0"] selects yes, ["0","1"] selects no, and
        // ["0","0"] selects neither.
        requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected = yesNoChoicePresenter.answerIndexArray[0] == "1" && yesNoChoicePresenter.answerIndexArray[1] == "0"
        requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected = yesNoChoicePresenter.answerIndexArray[0] == "0" && yesNoChoicePresenter.answerIndexArray[1] == "1"
        // The saved explanation is written before the change handler below is attached. Its field
        // stays hidden while the explanation is null or empty.
        requireView().findViewById<TextInputEditText>(R.id.explain_et).setText(yesNoChoicePresenter.explanation)
        requireView().findViewById<TextInputLayout>(R.id.inputLayout_ti).isGone = yesNoChoicePresenter.explanation.isNullOrEmpty()


        requireView().findViewById<AppCompatButton>(R.id.yes_btn).setOnClickListener {
            // Tapping yes toggles it and always clears no, so at most one button is selected. For
            // example, with neither selected, tapping yes sends updateAnswer(false, true, text),
            // which stores ["1","0"]. Tapping yes again sends (false, false) and clears both
            // slots.
            requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected = !requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected
            requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected = false
            yesNoChoicePresenter.updateAnswer(requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected,
                requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected, requireView().findViewById<TextInputEditText>(R.id.explain_et).text?.toString())
        }
        requireView().findViewById<AppCompatButton>(R.id.no_btn).setOnClickListener {
            requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected = !requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected
            requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected = false
            yesNoChoicePresenter.updateAnswer(requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected,
                requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected, requireView().findViewById<TextInputEditText>(R.id.explain_et).text?.toString())
        }

        // Every edit reports the current button states with the new text, so the presenter can
        // check again whether a required explanation is filled.
        requireView().findViewById<TextInputEditText>(R.id.explain_et).addTextChangeHandler {

            yesNoChoicePresenter.updateAnswer(requireView().findViewById<AppCompatButton>(R.id.no_btn).isSelected,
                requireView().findViewById<AppCompatButton>(R.id.yes_btn).isSelected, requireView().findViewById<TextInputEditText>(R.id.explain_et).text?.toString())

        }

    }
    override fun onEnabledChanged(enabled: Boolean) {

        requireView().findViewById<ImageButton>(R.id.nextQuestion_btn).isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
