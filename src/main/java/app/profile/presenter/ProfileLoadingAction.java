package app.profile.presenter;

import b0.l;
import b0.r.c.j;

/**
 * Takes no argument; each call asks the profile view to restart the app (after the account is deleted).
 */
public final class ProfileLoadingAction extends j implements b0.r.b.a_2 {
  public final ProfilePresenter presenter;

  @Override
  public Object a() {
    ProfileView view = ProfilePresenter.viewOf(presenter);
    view.restartApp();
    return l.a;
  }

  public ProfileLoadingAction(ProfilePresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
