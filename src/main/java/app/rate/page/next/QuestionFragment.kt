package app.rate.page.next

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

/**
 * A [Fragment] that displays the text of a [Question] and its optional additional information.
 */
class QuestionFragment : Fragment() {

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
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.questions_fragment_template, container, false)
  }


  override fun onAttachFragment(fragment: Fragment) {
    // Every QuestionMediaFragment child gets the same question as this page; other child fragments
    // are ignored.
    if (fragment is QuestionMediaFragment)
      fragment.setQuestion(questionPageCallbacks.question as Question)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The question must be a Question here, otherwise the cast throws ClassCastException.
    val question = questionPageCallbacks.question as Question
    view.findViewById<TextView>(R.id.question_tv).text = question.text

    // Only null skips this block; any other string, even a blank one, is set and made visible.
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
      setOnClickListener(NextClickListener(this@QuestionFragment))
    }
  }


}
