/*
 * Presenter for the home screen. On view initialization it shows the stored registration id in the
 * email slot when one exists, then starts an app version check. fetchAppVersion runs UpdateChecker
 * as a Callable on the IO scheduler and delivers the resulting VersionUpdateModel on the main
 * thread. It shows the update dialog only when the model asks for one, and failures are only
 * logged through LogError. HomeNetworkCallback also calls fetchAppVersion when a network becomes
 * available.
 */
package app.home.presenter;

import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;

import app.domain.repository.ExportRepository;
import app.base.BasePresenter;
import app.rate.update.UpdateChecker;
import app.rate.update.VersionUpdateModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

/**
 * Presenter for the [HomeActivity].
 */
public final class HomePresenter extends BasePresenter<HomeView> {

  public final ExportRepository registrationUseCase;

  /**
   * A null repository fails the Kotlin check and throws, so the field is never null.
   */
  public HomePresenter(ExportRepository registrationUseCase) {
    super();
    if (registrationUseCase == null) {
      Intrinsics.checkNotNullParameter(registrationUseCase, "registrationUseCase");
      throw null;
    }
    this.registrationUseCase = registrationUseCase;
  }

  public final void handleVersionInfo(VersionUpdateModel model) {
    // Models that do not require a dialog are dropped without telling the view.
    if (model.isDialogRequired) {
      HomeView view = (HomeView) this.getView();
      view.showUpdate(model);
    }
  }

  @Override public void initializeView() {
    String registrationId = this.registrationUseCase.getRegistrationId();
    // A missing registration id leaves the email field untouched, and the version check still
    // runs.
    if (registrationId != null) {
      HomeView view = (HomeView) this.getView();
      view.showUserEmail(registrationId);
    }

    this.fetchAppVersion();
  }

  public final void fetchAppVersion() {
    UpdateChecker checker = UpdateChecker.INSTANCE;
    ObjectHelper.requireNonNull(checker, "callable is null");
    Single versionSingle = Single.fromCallable(checker);
    Intrinsics.checkNotNullExpressionValue(versionSingle, "Single.fromCallable {\n  \u2026sionUpdateModel\n        }");
    Single scheduledVersion =
        versionSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkNotNullExpressionValue(scheduledVersion, "AppVersion.getAppVersion\u2026dSchedulers.mainThread())");
    final class VersionInfoAction extends Lambda<Object> implements Function1<Object, Object> {
      @Override
      public Object invoke(Object o) {
        VersionUpdateModel model = (VersionUpdateModel) o;
        HomePresenter.this.handleVersionInfo(model);
        return Unit.INSTANCE;
      }

      VersionInfoAction() {
        super(1);
      }
    }
    VersionInfoAction onSuccessAction = new VersionInfoAction();
    // Each call adds a new subscription to the presenter's disposables, so repeated calls run
    // independent checks.
    this.addDisposable(SubscribersKt.subscribeBy(scheduledVersion, (Function1) LogError.INSTANCE, (Function1) onSuccessAction));
  }

  /**
   * Static accessor that lets function objects such as HomeErrorAction reach the current view.
   */
  public static final HomeView viewOf(HomePresenter presenter) {
    return (HomeView) presenter.getView();
  }
}
