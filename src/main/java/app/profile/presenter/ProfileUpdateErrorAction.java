/*
 * Error handler that ProfilePresenter.initializeView registers for the user-data load. It casts
 * its argument to Throwable and passes it to the current profile view's onError. A null argument
 * fails the Kotlin check before the view is reached.
 */
package app.profile.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ProfileUpdateErrorAction extends Lambda<Object> implements Function1<Object, Object> {
  public final ProfilePresenter presenter;

  @Override
  public Object invoke(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      ProfileView view = presenter.viewOf(this.presenter);
      view.onError(error);
      return Unit.INSTANCE;
    }
  }

  public ProfileUpdateErrorAction(ProfilePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
