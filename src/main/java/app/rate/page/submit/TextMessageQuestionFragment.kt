package app.rate.page.submit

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
import de.solvonix.rate.domain.model.questions.TextMessageQuestion
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import app.ui.extensions.setVisible
import app.ui.extensions.addBackPressedCallback

/**
 * A Fragment that displays the text of a [TextMessageQuestion] and its optional additional information.
 */
class TextMessageQuestionFragment : Fragment() {

  /**
   * Supplies the displayed question; back press goes back without an answer.
   */
  lateinit var questionPageCallbacks: AnswerPageContract

  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // back press goes back without an answer
    requireActivity().addBackPressedCallback { questionPageCallbacks.previousQuestion(null) }
  }


  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Shares the question template layout; attachToRoot stays false because the fragment manager
    // attaches the view itself.
    return inflater.inflate(R.layout.questions_fragment_template, container, false)
  }


  override fun onAttachFragment(fragment: Fragment) {
    if (fragment is QuestionMediaFragment)
      fragment.setQuestion(questionPageCallbacks.question as Question)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The question must be a TextMessageQuestion here, otherwise the cast throws
    // ClassCastException; onAttachFragment only requires a Question.
    val question = questionPageCallbacks.question as TextMessageQuestion
    view.findViewById<TextView>(R.id.question_tv).text = question.text

    // Only null skips this block; a blank string is still set and made visible.
    question.additionalInformation?.let {
      it.isBlank()
      view.findViewById<TextView>(R.id.additionalInformation_tv).run {
        text = question.additionalInformation
        visibility = View.VISIBLE
      }
    }

    // hide location button
    view.findViewById<ImageButton>(R.id.locationComment_btn) setVisible false

    // enable the next-button
    view.findViewById<ImageButton>(R.id.nextQuestion_btn).apply {
      isEnabled = true
      // On this page the next-button hands this fragment to SubmitClickListener rather than the
      // next or back listeners.
      setOnClickListener(SubmitClickListener(this@TextMessageQuestionFragment))
    }
  }


}
