/*
 * Shows a single-choice question page. The view is inflated from the shared question template, and
 * the presenter's initializeView then fills it through onQuestionSet, onEnabledChanged and
 * onChanged, in that order. Back press and the next button both ask the presenter for the current
 * Answer. Back press hands it to previousQuestion and the next button hands it to nextQuestion, so
 * the selection is kept whichever way the user moves.
 */
package app.choice.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.AnswerPageFragment
import app.ui.extensions.addBackPressedCallback
import app.ui.ids.ViewIds
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

public class SingleChoiceFragment : AnswerPageFragment() , SingleChoiceView {

    /**
     * Koin creates the presenter lazily on first use and passes questionPageCallbacks to its
     * constructor, so the callbacks must be available before the presenter is first touched.
     */
    private val singleChoicePresenter: SingleChoicePresenter by inject { parametersOf(questionPageCallbacks) }

    override fun getPresenter():SingleChoicePresenter
        = singleChoicePresenter

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.questions_fragment_template, container, false)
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

        requireActivity().addBackPressedCallback {
            presenter.run{
                questionPageCallbacks.previousQuestion(buildAnswer())
            }

        }

    }

    override fun onQuestionSet(question: Question) {

        requireView().findViewById<TextView>(ViewIds.question_tv).text = question.text
        // The extra information view changes only when the text is non-null and not blank;
        // otherwise the layout defaults stay.
        question.additionalInformation?.let{info->
            if(info.isNotBlank()){
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).text = question.additionalInformation
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).visibility = View.VISIBLE
            }
        }

        // Starts enabled only for skippable questions; the presenter may switch it afterwards
        // through onEnabledChanged.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).apply {
            isEnabled = question.isSkippable
        }

        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).setOnClickListener {
            presenter.run{
                questionPageCallbacks.nextQuestion(buildAnswer())
            }
        }
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = isEnabled
    }

    /**
     * Each call installs a fresh layout manager and a ChoiceAdapter bound to the presenter. The
     * presenter calls it last, after its choices and flags are set up.
     */
    override fun onChanged() {
        requireView().findViewById<RecyclerView>(ViewIds.answers_rv).apply{
            layoutManager = LinearLayoutManager(this@SingleChoiceFragment.context)
            setHasFixedSize(true)
            adapter = ChoiceAdapter(presenter)
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()

    }




}
