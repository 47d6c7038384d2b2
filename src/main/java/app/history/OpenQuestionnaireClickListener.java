/*
 * Handles a click on the history screen. It asks AnswersHistoryActivity.presenterOf for the
 * activity's presenter, then tells that presenter's view to open the questionnaire with the
 * presenter's questionnaireId, which is read at click time.
 */
package app.history;

import android.view.View;

import de.solvonix.rate.ui.history.AnswersHistoryActivity;

public final class OpenQuestionnaireClickListener implements View.OnClickListener {

    public final AnswersHistoryActivity activity;

    public OpenQuestionnaireClickListener(AnswersHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the questionnaire this history belongs to. The clicked view is ignored.
        AnswersHistoryPresenter presenter = AnswersHistoryActivity.presenterOf(activity);
        presenter.getView().openQuestionnaire(presenter.questionnaireId);
    }
}
