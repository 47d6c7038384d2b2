package app.profile.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Takes no argument; each call asks the profile view to restart the app (after the account is deleted).
 */
public final class ProfileLoadingAction extends Lambda<Object> implements Function0<Object> {
  public final ProfilePresenter presenter;

  @Override
  public Object invoke() {
    ProfileView view = ProfilePresenter.viewOf(presenter);
    view.restartApp();
    return Unit.INSTANCE;
  }

  public ProfileLoadingAction(ProfilePresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
