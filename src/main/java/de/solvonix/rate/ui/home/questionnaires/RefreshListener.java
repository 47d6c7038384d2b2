package de.solvonix.rate.ui.home.questionnaires;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ids.ViewIds;

public final class RefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  public final QuestionnaireListFragment fragment;

  /**
   * Keeps the fragment whose list onRefresh reloads.
   */
  public RefreshListener(QuestionnaireListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Reloads the list, which shows its own loading view, so the pull indicator is hidden at once.
   */
  @Override
  public void onRefresh() {
    QuestionnaireListFragment.getPresenterOf(fragment).loadUserData();
    ((SwipeRefreshLayout) fragment.requireView().findViewById(ViewIds.swipeToRefresh_sr)).setRefreshing(false);
  }
}
