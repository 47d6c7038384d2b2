/*
 * Shows a rating question answered with one of four RatingBars, picked by the question's shape.
 * Once the injected presenter has set the question, onChanged reveals the matching bar, sets its
 * number of shapes and a whole-number step, and restores the saved choice. User drags go to the
 * presenter's updateChoice, which stores the value and enables the next button. The next button
 * and the back press both pass the presenter's built answer to the page callbacks.
 */
package app.question.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView
import app.ui.ids.ViewIds
import androidx.fragment.app.Fragment
import app.audio.AnswerPageFragment
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.setVisible
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.domain.model.questions.RatingShapes
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RatingShapesFragment : AnswerPageFragment(), RatingShapesView {

    /**
     * Koin resolves this lazily on first access, with the page callbacks as the constructor
     * parameter.
     */
    private val ratingShapesPresenter: RatingShapesPresenter by
    inject {
        parametersOf(questionPageCallbacks)
    }

    override fun getPresenter(): RatingShapesPresenter
        = ratingShapesPresenter

    /**
     * These getters look up their widgets on every access through requireView, so they work only
     * while the view exists.
     */
    private val question_tv: TextView get() = requireView().findViewById(ViewIds.question_tv)
    private val additionalInformation_tv: TextView get() = requireView().findViewById(ViewIds.additionalInformation_tv)
    private val nextQuestion_btn: ImageButton get() = requireView().findViewById(ViewIds.nextQuestion_btn)
    private val ratingSmile_rb: RatingBar get() = requireView().findViewById(ViewIds.ratingSmile_rb)
    private val ratingHeart_rb: RatingBar get() = requireView().findViewById(ViewIds.ratingHeart_rb)
    private val ratingStar_rb: RatingBar get() = requireView().findViewById(ViewIds.ratingStar_rb)
    private val ratingUnicorn_rb: RatingBar get() = requireView().findViewById(ViewIds.ratingUnicorn_rb)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press goes back with the current choice
        this.requireActivity().addBackPressedCallback {
            ratingShapesPresenter.questionPageCallbacks.previousQuestion(ratingShapesPresenter.buildAnswer());
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rating_question_fragment, container, false)
    }

    /**
     * Only a QuestionMediaFragment receives the question; the as? cast ignores any other fragment.
     */
    override fun bindMediaFragment(fragment: Fragment) {
        (fragment as? QuestionMediaFragment)?.setQuestion(
                questionPageCallbacks.question as Question
        )
    }

    override fun onQuestionSet(question: Question) {
        question_tv.text = question.text

        // Non-null, non-blank extra text is shown; otherwise the view keeps its layout visibility.
        if (question.additionalInformation?.isBlank() == false) {
            additionalInformation_tv.text = question.additionalInformation
            additionalInformation_tv.visibility = View.VISIBLE
        }

        nextQuestion_btn.apply {
            // The button starts enabled only for skippable questions, until the presenter reports
            // a choice.
            isEnabled = question.isSkippable
            setOnClickListener {
                ratingShapesPresenter.questionPageCallbacks.nextQuestion(ratingShapesPresenter.buildAnswer())
            }
        }
    }

    override fun onChanged() {

        val question = ratingShapesPresenter.question

        // Only the bar for the question's shape is set up and made visible; the other bars are
        // left as the layout defines them.
        when (question.shape) {

            is RatingShapes.Smileys -> ratingSmile_rb.apply {
                setupRatingBar(this, question.nrOfShapes)
            }
            is RatingShapes.Hearts -> ratingHeart_rb.apply {
                setupRatingBar(this, question.nrOfShapes)
            }
            is RatingShapes.Stars -> ratingStar_rb.apply {
                setupRatingBar(this, question.nrOfShapes)
            }
            is RatingShapes.Unicorns -> ratingUnicorn_rb.apply {
                setupRatingBar(this, question.nrOfShapes)
            }
        }
    }


    /**
     * Reveals one bar, sizes it to the question's shape count, wires it to the presenter and
     * restores the stored rating. It relies on userChoice having been set, which initializeView
     * does before it calls onChanged.
     */
    fun setupRatingBar(ratingBar: RatingBar, nrOfShapes: Int) {
        ratingBar.apply {
            setVisible(true)
            numStars = nrOfShapes
            // A step of 1 keeps ratings whole, so the presenter's toInt conversion loses nothing;
            // for example, 3.0 is stored as "3".
            stepSize = 1F
            onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                        if (fromUser) {
                            ratingShapesPresenter.updateChoice(rating)
                        }
                    }
            val rating = with(ratingShapesPresenter) {
                // An empty choice shows zero shapes, and a stored "4" restores a rating of 4.0.
                if (userChoice.isNotBlank()) userChoice.toFloat() else 0F
            }
            setRating(rating)
        }

    }


    override fun onEnabledChanged(enabled: Boolean) {
        // The presenter sends true after any user rating, or on load when a saved choice exists or
        // the question can be skipped.
        nextQuestion_btn.apply {
            isEnabled = enabled
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
