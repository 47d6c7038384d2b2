/*
 * A no-argument Kotlin function object that runs once the logout has completed. It asks
 * HomePresenter.viewOf for the presenter's view, calls openLogin on it and returns Unit.
 */
package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the logout completed: opens the login screen.
 */
public final class LogoutCompletedAction extends Lambda<Object> implements Function0<Object> {
  public final HomePresenter presenter;

  @Override
  public Object invoke() {
    HomeView view = HomePresenter.viewOf(presenter);
    view.openLogin();
    return Unit.INSTANCE;
  }

  public LogoutCompletedAction(HomePresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
