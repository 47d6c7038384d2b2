package app.home.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

import timber.log.Timber;

/**
 * One shared, stateless instance handles version-check failures; a null throwable ends in throw
 * null.
 */
public final class LogError extends j implements b0.r.b.b {
  public static final LogError INSTANCE = new LogError();

  @Override
  public Object a(Object o) {
    Throwable error = (Throwable) o;
    if (error == null) {
      i.a("it");
      throw null;
    } else {
      Timber.e(error);
      return l.a;
    }
  }

  public LogError() {
    super(1);
  }
}
