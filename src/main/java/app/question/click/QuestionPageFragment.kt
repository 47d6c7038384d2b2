/*
 * A fragment that shows one question's text, its optional additional information and a
 * next-question button. Back press asks the callbacks for the previous question. Views are looked
 * up once by id and cached until the view is destroyed. `questionPageCallbacks` must be set before
 * the view is created or a `QuestionMediaFragment` child attaches, since both read the question
 * from it.
 */
package app.question.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import app.ui.extensions.setVisible
import app.ui.extensions.addBackPressedCallback

class QuestionPageFragment : Fragment() {

    /**
     * It is not set here, and reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var questionPageCallbacks: AnswerPageContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press goes back without an answer.
        requireActivity().addBackPressedCallback {
            // The lambda reads the callbacks at press time, so they need not exist yet in
            // `onCreate`.
            questionPageCallbacks.previousQuestion(null)
        }
    }

    // Views looked up by id, cleared when the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A failed lookup stores null, but the null check retries `findViewById` on the next call, so
     * a miss is never cached for good.
     */
    fun findCachedView(id: Int): View? {

        if(viewCache == null) viewCache = HashMap()

        var cache = viewCache!![id]
        if (cache == null) {
            cache = view?.findViewById(id)
            viewCache!![id] = cache
        }
        return cache
    }
    override fun onDestroyView() {

        super.onDestroyView()
        // Clearing stops the cache from handing out views of the destroyed hierarchy once a new
        // view is inflated.
        viewCache?.clear()

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // `attachToRoot` is false because the fragment manager adds the returned view itself.
        return inflater.inflate(de.solvonix.rate.R.layout.questions_fragment_template, container, false)
    }


    /**
     * A QuestionMediaFragment gets the question as soon as it attaches, so questionPageCallbacks
     * must already be set by then. A question that is not a Question throws
     * ClassCastException.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        // Other child fragments are ignored.
        when (childFragment) {
            is QuestionMediaFragment -> {
                val question = questionPageCallbacks.question as Question
                childFragment.setQuestion(question)
            }
        }
    }

    /**
     * The location button is always hidden and the next button always enabled, whatever the
     * question allows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val question = questionPageCallbacks.question as Question
        (findCachedView(R.id.question_tv) as TextView).text = question.text

        // This runs only when the information is non-null; otherwise the view keeps its layout
        // visibility.
        question.additionalInformation?.run {

            (findCachedView(R.id.additionalInformation_tv) as TextView).text = question.additionalInformation
            (findCachedView(R.id.additionalInformation_tv) as TextView).visibility = View.VISIBLE

        }

        (findCachedView(R.id.locationComment_btn) as ImageButton).setVisible(false)

        (findCachedView(R.id.nextQuestion_btn) as ImageButton).isEnabled = true
        (findCachedView(R.id.nextQuestion_btn) as ImageButton)
            .setOnClickListener(QuestionPageClickListener(this))
    }


}
