/*
 * Shows a question whose choices the user puts in order, with the text and order kept by an
 * OrderedChoicesPresenter injected with the page callbacks. The presenter's initializeView first
 * calls onQuestionSet to fill the header and Next button, then calls onChanged to build the
 * draggable choice list. Both the adapter and the ItemTouchHelper callback get this fragment, and
 * the adapter also gets the presenter. The Next button and the back press both hand
 * presenter.createAnswer() to the page callbacks, so they need the presenter to be initialized
 * first.
 */
package app.rating.ordered.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.AnswerPageFragment
import app.ui.ids.ViewIds
import app.ui.extensions.addBackPressedCallback
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OrderedChoicesFragment : AnswerPageFragment(), OrderedChoicesView,
    OnStartDragListener {

    /**
     * Koin builds the presenter lazily on first access and passes questionPageCallbacks as its
     * parameter, so those callbacks must be available by the time the presenter is first read.
     */
    private val orderedChoicesPresenter by inject<OrderedChoicesPresenter>() { parametersOf(questionPageCallbacks) }


    override fun getPresenter() = orderedChoicesPresenter

    /**
     * This is assigned only in onChanged, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // createAnswer reads the presenter's lateinit question and orderedAnswer, so a back press
        // before initializeView has run would throw.
        requireActivity().addBackPressedCallback {
            presenter.callbacks.previousQuestion(presenter.createAnswer())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.questions_fragment_template, container, false)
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
            // A null or blank value leaves the view at whatever visibility the layout gives it.
            if (it.isNotBlank())
                requireView().findViewById<TextView>(ViewIds.additionalInformation_tv).apply {
                    text = question.additionalInformation
                    visibility = View.VISIBLE
                }
        }

        // Next is always enabled because any order, including the default 1..n, is a complete
        // answer.
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled =
            true

        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn)
            .setOnClickListener {
                presenter.callbacks.nextQuestion(presenter.createAnswer())
            }
    }

    override fun onChanged() {
        // Each call replaces the layout manager and adapter and attaches a new ItemTouchHelper, so
        // the list shows the presenter's current orderedAnswer again.
        requireView().findViewById<RecyclerView>(ViewIds.answers_rv).apply {
            layoutManager = LinearLayoutManager(this@OrderedChoicesFragment.context)
            setHasFixedSize(true)
            adapter = OrderedAnswerAdapter(this@OrderedChoicesFragment, presenter)
            itemTouchHelper = ItemTouchHelper(OrderedItemTouchCallback(this@OrderedChoicesFragment))
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        requireView().findViewById<ImageButton>(ViewIds.nextQuestion_btn).isEnabled = enabled
    }
}
