package app.home.presenter;

import b0.l;
import b0.r.c.j;

/**
 * Runs when the logout completed: opens the login screen.
 */
public final class HomeRetryAction extends j implements b0.r.b.a_2 {
  public final HomePresenter presenter;

  @Override
  public Object a() {
    HomeView view = HomePresenter.viewOf(presenter);
    view.openLogin();
    return l.a;
  }

  public HomeRetryAction(HomePresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
