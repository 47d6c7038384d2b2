/*
 * A single-argument function, shared through INSTANCE, that passes each non-null Throwable to
 * a_2.c.b and returns l.a. A null argument ends in i.a and throw null.
 */
package app.rate.page;

import b0.l;
import b0.r.b.b;
import b0.r.c.i;
import b0.r.c.j;

import app.logging.a_2;

public final class ErrorLogger extends j implements b<Throwable, l> {

  public static final ErrorLogger INSTANCE = new ErrorLogger();

  public ErrorLogger() {
    super(1);
  }

  @Override
  public l a(Throwable throwable) {
    if (throwable == null) {
      i.a("it");
      throw null;
    }
    a_2.c.b(throwable);
    return l.a;
  }
}
