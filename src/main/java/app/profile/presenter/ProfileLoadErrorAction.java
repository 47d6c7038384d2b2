package app.profile.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

/**
 * Passes a non-null failure to the profile view's onError; a null argument ends in throw null.
 */
public final class ProfileLoadErrorAction extends j implements b0.r.b.b {
  public final ProfilePresenter presenter;

  @Override
  public Object a(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      i.a("it");
      throw null;
    } else {
      ProfileView view = ProfilePresenter.viewOf(presenter);
      view.onError(error);
      return l.a;
    }
  }

  public ProfileLoadErrorAction(ProfilePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
