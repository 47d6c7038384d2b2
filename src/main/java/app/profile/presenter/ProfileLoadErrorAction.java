/*
 * Function object that casts its argument to Throwable and forwards it to the profile presenter's
 * current view via onError, returning Unit. A null argument fails the Kotlin parameter check, so
 * the view is not touched.
 */
package app.profile.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ProfileLoadErrorAction extends Lambda<Object> implements Function1<Object, Object> {
  public final ProfilePresenter presenter;

  @Override
  public Object invoke(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      ProfileView view = ProfilePresenter.viewOf(presenter);
      view.onError(error);
      return Unit.INSTANCE;
    }
  }

  public ProfileLoadErrorAction(ProfilePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
