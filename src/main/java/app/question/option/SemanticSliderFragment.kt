/*
 * Shows a semantic slider question: the question text, optional extra information, and labels for
 * both ends of a RangeSeekBar. Slider progress is passed to the presenter as an Int. Back press
 * and the next button hand the presenter's built Answer to previousQuestion and nextQuestion. The
 * presenter calls onQuestionSet before onChanged and then positions the seek bar itself through
 * this fragment's view, so the layout must contain ViewIds.semantic_sb.
 */
package app.question.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.audio.AnswerPageFragment
import app.ui.extensions.addBackPressedCallback
import app.ui.ids.ViewIds
import app.ui.utils.observe
import com.jaygoo.widget.RangeSeekBar
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.domain.model.questions.SemanticQuestion
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

public class SemanticSliderFragment : AnswerPageFragment() , SemanticSliderView{

    /**
     * Koin creates this lazily, with questionPageCallbacks as the constructor argument.
     */
    private val semanticSliderPresenter: SemanticSliderPresenter by inject { parametersOf(questionPageCallbacks) }

    override fun getPresenter():SemanticSliderPresenter
        = semanticSliderPresenter

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false; the fragment manager attaches the view.
        return inflater.inflate(R.layout.semantic_slider_fragment, container, false)
    }

    override fun onAttachFragment(fragment: Fragment) {

        if(fragment is QuestionMediaFragment){
            // Child media fragments get the page's current question. The cast throws if the
            // question is not a Question.
            fragment.setQuestion(questionPageCallbacks.question as Question)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Going back also saves the current slider value through buildAnswer.
        requireActivity().addBackPressedCallback {
            presenter.run{
                questionPageCallbacks.previousQuestion(buildAnswer())
            }

        }

    }

    override fun onQuestionSet(question: Question) {

        requireView().findViewById<TextView>(ViewIds.question_tv).text = question.text
        question.additionalInformation?.let{info->
            if(info.isNotBlank()){
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).text = question.additionalInformation
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).visibility = View.VISIBLE
            }
        }

        // Enabled up front only for skippable questions; a saved answer or any slider change
        // enables it through onEnabledChanged.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).apply {
            isEnabled = question.isSkippable
        }

        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).setOnClickListener {
            presenter.run{
                questionPageCallbacks.nextQuestion(buildAnswer())
            }
        }


        // observe is a project extension. Progress is truncated by toInt, so 42.7 is stored as
        // "42".
        requireView().findViewById<RangeSeekBar>(ViewIds.semantic_sb).observe {progress->
            presenter.selectValue(progress.toInt())
        }
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = isEnabled
    }

    /**
     * Sets the end labels from the question read through the page callbacks, not from the
     * onQuestionSet argument.
     */
    override fun onChanged() {
        // Throws ClassCastException unless the question is a SemanticQuestion.
        val question = presenter.questionPageCallbacks.question as SemanticQuestion
        requireView().findViewById<TextView>(ViewIds.leftChoice_tv).text = question.leftValue
        requireView().findViewById<TextView>(ViewIds.rightChoice_tv).text = question.rightValue
    }

    public override fun onDestroyView() {
        super.onDestroyView()

    }




}
