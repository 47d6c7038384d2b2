/*
 * Function object that takes a Throwable and hands it to the home presenter's current view through
 * onError, returning Unit. A null argument makes the Kotlin null check throw before the view is
 * touched.
 */
package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class HomeErrorAction extends Lambda<Object> implements Function1<Object, Object> {
  public final HomePresenter presenter;

  @Override
  public Object invoke(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      HomeView view = HomePresenter.viewOf(this.presenter);
      view.onError(error);
      return Unit.INSTANCE;
    }
  }

  public HomeErrorAction(HomePresenter presenter) {
    super(1);
    this.presenter = presenter;
  }
}
