package app.home.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

/**
 * Unlike LogError, this handler passes each non-null failure on to the view's onError.
 */
public final class HomeErrorAction extends j implements b0.r.b.b {
  public final HomePresenter presenter;

  @Override
  public Object a(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      i.a("it");
      throw null;
    } else {
      HomeView view = HomePresenter.viewOf(this.presenter);
      view.onError(error);
      return l.a;
    }
  }

  public HomeErrorAction(HomePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
