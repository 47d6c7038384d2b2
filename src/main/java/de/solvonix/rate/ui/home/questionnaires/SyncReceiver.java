package de.solvonix.rate.ui.home.questionnaires;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SyncReceiver extends BroadcastReceiver {
  public final QuestionnaireListFragment presenter;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Any broadcast received reloads the user data, whatever the intent's action or extras.
    QuestionnaireListPresenter presenter = QuestionnaireListFragment.getPresenterOf(this.presenter);
    presenter.loadUserData();
  }

  public SyncReceiver(QuestionnaireListFragment presenter) {
    super();
    this.presenter = presenter;
  }
}
