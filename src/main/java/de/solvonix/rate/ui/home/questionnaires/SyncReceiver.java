/*
 * Broadcast receiver that reloads the questionnaire list's user data through the fragment's
 * presenter on every broadcast it gets, ignoring the context and the intent's contents.
 */
package de.solvonix.rate.ui.home.questionnaires;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SyncReceiver extends BroadcastReceiver {
  public final QuestionnaireListFragment fragment;

  @Override
  public void onReceive(Context context, Intent intent) {
    QuestionnaireListPresenter presenter = QuestionnaireListFragment.getPresenterOf(this.fragment);
    presenter.loadUserData();
  }

  public SyncReceiver(QuestionnaireListFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
