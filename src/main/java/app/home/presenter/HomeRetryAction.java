package app.home.presenter;

import b0.l;
import b0.r.c.j;

/**
 * Takes no argument and only hides the view's progress; nothing is loaded again.
 */
public final class HomeRetryAction extends j implements b0.r.b.a_2 {
  public final HomePresenter presenter;

  @Override
  public Object a() {
    HomeView view = HomePresenter.viewOf(presenter);
    view.hideProgress();
    return l.a;
  }

  public HomeRetryAction(HomePresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
