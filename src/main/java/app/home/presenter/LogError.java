/*
 * Stateless function object that writes a given Throwable to the Timber error log and returns
 * Unit. HomePresenter passes the shared INSTANCE as the error handler of its version check.
 */
package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class LogError extends Lambda<Object> implements Function1<Object, Object> {
  public static final LogError INSTANCE = new LogError();

  @Override
  public Object invoke(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      Timber.e(error);
      return Unit.INSTANCE;
    }
  }

  public LogError() {
    super(1);
  }
}
