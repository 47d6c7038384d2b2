/*
 * Success handler for the profile load: it casts the emitted value to UserData and passes it to
 * the presenter's current view through showProfile. A null value makes the Kotlin check throw
 * before showProfile is called.
 */
package app.profile.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import de.solvonix.rate.domain.model.UserData;

public final class ProfileDataAction extends Lambda<Object> implements Function1<Object, Object> {
  public final ProfilePresenter presenter;

  @Override
  public Object invoke(Object o) {
    UserData userData = (UserData) o;
    ProfileView view = ProfilePresenter.viewOf(presenter);
    Intrinsics.checkNotNullExpressionValue(userData, "it");
    view.showProfile(userData);
    return Unit.INSTANCE;
  }

  public ProfileDataAction(ProfilePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
