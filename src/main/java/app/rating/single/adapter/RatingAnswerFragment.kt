/*
 * Shows a rating question. The presenter's initializeView calls onQuestionSet, onEnabledChanged
 * and onChanged in that order, and this fragment fills the shared template's text, next button and
 * answer list from them. Back and next both send the presenter's buildAnswer, so the current
 * choice travels with either move. A QuestionMediaFragment child gets the same question.
 */
package app.rating.single.adapter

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

/** The rating page: the question's scale as a list of radio rows (SingleAnswerAdapter). */
class RatingAnswerFragment : AnswerPageFragment(), RatingAnswerView {

    /**
     * by inject is lazy, so questionPageCallbacks is read when the presenter is first used and
     * must be set by then.
     */
    private val ratingAnswerPresenter: RatingAnswerPresenter by inject { parametersOf(questionPageCallbacks) }

    override fun getPresenter(): RatingAnswerPresenter = ratingAnswerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back keeps the current choice with the question.
        requireActivity().addBackPressedCallback {
            ratingAnswerPresenter.callbacks.previousQuestion(ratingAnswerPresenter.buildAnswer())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.questions_fragment_template, container, false)

    override fun onAttachFragment(childFragment: Fragment) {
        // Cast to Question, so a question of another class fails with ClassCastException when the
        // child attaches.
        if (childFragment is QuestionMediaFragment) childFragment.setQuestion(questionPageCallbacks.question as Question)
    }

    override fun onQuestionSet(q: Question) {
        requireView().findViewById<TextView>(ViewIds.question_tv).text = q.text
        if (!q.additionalInformation.isNullOrBlank()) {
            requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).apply {
                text = q.additionalInformation
                visibility = View.VISIBLE
            }
        }
        // setOnClickListener replaces the previous listener, so calling this again does not stack
        // clicks.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).setOnClickListener {
            ratingAnswerPresenter.callbacks.nextQuestion(ratingAnswerPresenter.buildAnswer())
        }
    }

    override fun onChanged() {
        requireView().findViewById<RecyclerView>(ViewIds.answers_rv).apply {
            // Each call sets a fresh layout manager and adapter, so the list is rebuilt from the
            // presenter's current state.
            layoutManager = LinearLayoutManager(context)
            adapter = SingleAnswerAdapter(ratingAnswerPresenter)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = enabled
    }
}
