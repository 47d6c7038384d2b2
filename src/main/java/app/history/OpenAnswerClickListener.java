package app.history;

import android.view.View;

import de.solvonix.rate.ui.history.AnswersHistoryActivity;

public final class OpenAnswerClickListener implements View.OnClickListener {

    public final AnswersHistoryActivity activity;

    public OpenAnswerClickListener(AnswersHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the questionnaire this history belongs to, not a specific answer. The clicked view
        // is ignored.
        AnswersHistoryPresenter presenter = AnswersHistoryActivity.presenterOf(activity);
        presenter.getView().openQuestionnaire(presenter.questionnaireId);
    }
}
