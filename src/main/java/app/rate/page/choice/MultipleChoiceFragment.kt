/*
 * Shows one multiple-choice question page by inflating a shared template and letting an injected
 * presenter fill it. The presenter calls back in order: onQuestionSet for the question text, extra
 * info and next button, then onEnabledChanged when an answer is stored, then onChanged to build
 * the answer list. Back press and the next button both hand presenter.createAnswer() to the page
 * callbacks. Every view lookup goes through requireView, so these callbacks must arrive while the
 * fragment's view exists.
 */
package app.rate.page.choice

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import app.audio.AnswerPageFragment
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.ui.extensions.addBackPressedCallback

class MultipleChoiceFragment : AnswerPageFragment(), ChoicePageContract {

    /**
     * Koin's inject is lazy, so the presenter and its callbacks argument are resolved on first
     * access, not at construction.
     */
    private val multipleChoicePresenter: MultipleChoicePresenter by inject<MultipleChoicePresenter>(
        parameters = { parametersOf(this.getQuestionPageCallbacks()) })


    override fun getPresenter(): MultipleChoicePresenter = multipleChoicePresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On back, the current selection goes to previousQuestion; only next goes on to nextQuestion.
        requireActivity().addBackPressedCallback {
            // createAnswer reads the presenter's lateinit question, so this callback relies on
            // initializeView having already run.
            multipleChoicePresenter.questionPageCallbacks.previousQuestion(multipleChoicePresenter.createAnswer())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.questions_fragment_template, container, false)
    }

    /**
     * Passes the current question to an attached media fragment.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is QuestionMediaFragment) {
            // The cast throws if the callbacks' question is not a Question.
            fragment.setQuestion(getQuestionPageCallbacks().question as Question)
        }
    }

    override fun onQuestionSet(question: Question) {
        requireView().findViewById<TextView>(ViewIds.question_tv).text = question.text

        question.additionalInformation?.let {
            // A null or blank text leaves the field at whatever visibility the layout gives it.
            if (!it.isBlank()) {
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).text =
                    question.additionalInformation

                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).visibility =
                    View.VISIBLE
            }
        }

        val nextBtn = requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn)
        nextBtn.apply {
            // Only a starting state. In initializeView, onQuestionSet runs before
            // onEnabledChanged, so a stored answer can override this value.
            isEnabled = question.isSkippable
            setOnClickListener {
                multipleChoicePresenter.questionPageCallbacks.nextQuestion(multipleChoicePresenter.createAnswer())
            }
        }
    }

    override fun onChanged() {
        requireView().findViewById<RecyclerView>(ViewIds.answers_rv).apply {
            // Each onChanged call replaces the layout manager and builds a new adapter around the
            // presenter.
            layoutManager = LinearLayoutManager(activity as Activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = ChoiceAdapter(multipleChoicePresenter)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // The only path the presenter uses to change the next button after the page is set up.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = enabled
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
