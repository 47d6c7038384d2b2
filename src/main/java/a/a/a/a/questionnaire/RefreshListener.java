package a.a.a.a.questionnaire;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener
    implements SwipeRefreshLayout.h {
  public final QuestionnaireListFragment presenter;

  /**
   * Keeps the fragment; this class declares no other members.
   */
  public RefreshListener(QuestionnaireListFragment presenter) {
    this.presenter = presenter;
  }
}
