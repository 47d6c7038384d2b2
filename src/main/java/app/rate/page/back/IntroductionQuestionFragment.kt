package app.rate.page.back

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.rate.page.answer.AnswerPageContract
import de.solvonix.rate.R
import de.solvonix.rate.domain.model.questions.IntroductionQuestion
import de.solvonix.rate.domain.model.questions.Question
import de.solvonix.rate.ui.questions.questionMedia.QuestionMediaFragment
import app.ui.extensions.setVisible
import app.ui.extensions.addBackPressedCallback

/**
 * The [IntroductionQuestionFragment] displays some question text and an optional hint.
 */
class IntroductionQuestionFragment : Fragment() {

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
    return inflater.inflate(R.layout.questions_fragment_template, container, false)
  }


  override fun onAttachFragment(fragment: Fragment) {
    if (fragment is QuestionMediaFragment)
      fragment.setQuestion(questionPageCallbacks.question as Question)
  }


  /**
   * The comments container is shown when there are no arguments at all, but hidden when arguments
   * exist without the "introductionBottomBar" key, because Bundle.getBoolean then returns false.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The question must be an IntroductionQuestion here, while child media fragments only need it
    // to be a Question; any other type makes the cast throw.
    val question = questionPageCallbacks.question as IntroductionQuestion
    view.findViewById<TextView>(R.id.question_tv).text = question.text

    // Only null skips this block; a blank hint is still set and shown.
    question.additionalInformation?.let {
      it.isBlank()
      view.findViewById<TextView>(R.id.additionalInformation_tv).run {
        text = question.additionalInformation
      }
      view.findViewById<TextView>(R.id.additionalInformation_tv) setVisible true
    }

    // hide location button
    view.findViewById<ImageButton>(R.id.locationComment_btn) setVisible false

    // show the comments container unless the arguments turn it off
    view.findViewById<View>(R.id.commentsContainer_fl) setVisible (arguments?.getBoolean("introductionBottomBar") ?: true)

    // enable the next-button
    view.findViewById<ImageButton>(R.id.nextQuestion_btn).apply {
      isEnabled = true
      // The next button goes on to the next question without an answer.
      setOnClickListener(IntroductionNextClickListener(this@IntroductionQuestionFragment))
    }
  }


}
