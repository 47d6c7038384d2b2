package app.profile.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

/**
 * This is the failure handler that ProfilePresenter.loadData registers.
 */
public final class ProfileUpdateErrorAction extends j implements b0.r.b.b {
  public final ProfilePresenter presenter;

  @Override
  public Object a(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      i.a("it");
      throw null;
    } else {
      // viewOf is static, so calling it through the field still runs ProfilePresenter.viewOf.
      ProfileView view = presenter.viewOf(this.presenter);
      view.onError(error);
      return l.a;
    }
  }

  public ProfileUpdateErrorAction(ProfilePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
