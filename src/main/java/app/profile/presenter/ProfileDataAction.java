package app.profile.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

import de.solvonix.rate.domain.model.UserData;

public final class ProfileDataAction extends j implements b0.r.b.b {
  public final ProfilePresenter presenter;

  /**
   * Receives each UserData item from ProfilePresenter.loadData and passes it to showProfile.
   */
  @Override
  public Object a(Object o) {
    UserData userData = (UserData) o;
    ProfileView view = ProfilePresenter.viewOf(presenter);
    i.a(userData, "it");
    view.showProfile(userData);
    return l.a;
  }

  public ProfileDataAction(ProfilePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
