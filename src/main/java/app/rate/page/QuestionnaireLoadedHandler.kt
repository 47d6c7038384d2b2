package app.rate.page

import de.solvonix.rate.domain.model.QuestionnaireQuestions
import de.solvonix.rate.domain.model.QuestionnaireType

// kind 0 prepares the comment for the loaded questionnaire, kind 1 marks it as read
class QuestionnaireLoadedHandler<T> constructor(
   private val kind : Int,
   private val presenter: QuestionnairePresenter
) :
    io.reactivex.functions.Consumer<QuestionnaireQuestions> {

    /**
     * Any kind other than 0 or 1 does nothing.
     */
    override fun accept(t: QuestionnaireQuestions) {
        when (kind) {
            0 -> {
                presenter.apply {
                    when {
                        // Only the first matching branch runs. A valid view fills a blank comment
                        // with the button label. Otherwise a DAIRY questionnaire asks the user for
                        // one.
                        view.isValid -> {
                            if (comment.isNullOrBlank()) {
                                comment = view.getButtonLabel(t.type is QuestionnaireType.DAIRY)
                            }
                        }
                        t.type is QuestionnaireType.DAIRY -> {
                            if (comment.isNullOrBlank()) view.requestComment()
                        }
                    }
                }
            }
            1 -> {
                presenter.markQuestionnaireRead(t)
            }
        }

    }

}
