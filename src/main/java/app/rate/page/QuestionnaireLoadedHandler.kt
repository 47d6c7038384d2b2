package app.rate.page

import de.solvonix.rate.domain.model.QuestionnaireQuestions
import de.solvonix.rate.domain.model.QuestionnaireType

// kind 0 prepares the location for the loaded questionnaire, kind 1 marks it as read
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
                        // Only the first matching branch runs. With the location permission, a
                        // blank location is filled with the last known one. Otherwise a DAIRY
                        // questionnaire asks for the permission.
                        view.hasLocationPermission() -> {
                            if (location.isNullOrBlank()) {
                                location = view.requestLocation(t.type is QuestionnaireType.DAIRY)
                            }
                        }
                        t.type is QuestionnaireType.DAIRY -> {
                            if (location.isNullOrBlank()) view.requestLocationPermission()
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
