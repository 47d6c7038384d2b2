/*
 * Shows a rating-matrix question page. The fragment inflates the shared question template, fills
 * in the question text, and fills a list with a RatingMatrixAdapter driven by the presenter. The
 * injected presenter calls back into this view through onQuestionSet, onChanged and
 * onEnabledChanged. The next button and the back press both hand the presenter's current answer to
 * the page callbacks.
 */
package app.choice.listener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import app.audio.AnswerPageFragment
import app.ui.extensions.addBackPressedCallback
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RatingMatrixFragment : AnswerPageFragment(), RatingMatrixView {

    /**
     * Koin resolves this lazily on first access and passes the page callbacks as the constructor
     * parameter, so questionPageCallbacks must be ready before the presenter is first read.
     */
    private val ratingMatrixPresenter: RatingMatrixPresenter by
    inject {
        parametersOf(questionPageCallbacks)
    }

    override fun getPresenter(): RatingMatrixPresenter
        = ratingMatrixPresenter

    /**
     * Each getter looks its widget up again on every access through requireView, so it throws if
     * read before onCreateView or after the view is gone.
     */
    private val question_tv: TextView get() = requireView().findViewById(ViewIds.question_tv)
    private val additionalInformation_tv: TextView get() = requireView().findViewById(ViewIds.additionalInformation_tv)
    private val nextQuestion_btn: ImageButton get() = requireView().findViewById(ViewIds.nextQuestion_btn)
    private val answers_rv: RecyclerView get() = requireView().findViewById(ViewIds.answers_rv)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press goes back with the current choice
        this.requireActivity().addBackPressedCallback {
            ratingMatrixPresenter.callbacks.previousQuestion(ratingMatrixPresenter.buildAnswer());
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.questions_fragment_template, container, false)
    }

    /**
     * Only a QuestionMediaFragment receives the question; the as? cast makes any other fragment
     * type a no-op.
     */
    override fun bindMediaFragment(fragment: Fragment) {
        (fragment as? QuestionMediaFragment)?.setQuestion(
                questionPageCallbacks.question as Question
        )
    }

    override fun onQuestionSet(question: Question) {
        question_tv.text = question.text

        // The extra text is shown only when it is non-null and not blank; otherwise the view keeps
        // the visibility it has in the layout.
        if (question.additionalInformation?.isBlank() == false) {
            additionalInformation_tv.text = question.additionalInformation
            additionalInformation_tv.visibility = View.VISIBLE
        }

        nextQuestion_btn.apply {
            // The next button starts enabled only for skippable questions; the presenter can
            // enable it later through onEnabledChanged.
            isEnabled = question.isSkippable
            setOnClickListener {
                ratingMatrixPresenter.callbacks.nextQuestion(ratingMatrixPresenter.buildAnswer())
            }
        }
    }

    override fun onChanged() {
        answers_rv.apply {
            // A new layout manager and adapter are created on every change notice, so the whole
            // list rebinds from the presenter's current state.
            layoutManager = LinearLayoutManager(this@RatingMatrixFragment.context)
            setHasFixedSize(true)
            adapter = RatingMatrixAdapter(ratingMatrixPresenter)

        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        nextQuestion_btn.apply {
            isEnabled = enabled
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
