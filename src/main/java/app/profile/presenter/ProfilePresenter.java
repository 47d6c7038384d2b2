/*
 * Loads the user's data when the profile view is initialized and routes the outcome to the view.
 * initializeView takes a Maybe of UserData from the repository, subscribes on the IO scheduler and
 * observes on the main thread. A value goes through ProfileDataAction to showProfile, an error
 * goes through ProfileUpdateErrorAction to onError, and an empty Maybe completes with no view
 * change.
 */
package app.profile.presenter;

import app.domain.repository.ExportRepository;
import app.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.domain.model.UserData;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The presenter which loads the user data and directs the view
 */
public final class ProfilePresenter extends BasePresenter<ProfileView> {

  public final ExportRepository registrationUseCase;

  /**
   * A null repository fails the Kotlin check and throws.
   */
  public ProfilePresenter(ExportRepository registrationUseCase) {
    super();
    if (registrationUseCase == null) {
      Intrinsics.checkNotNullParameter(registrationUseCase, "registrationUseCase");
      throw null;
    }
    this.registrationUseCase = registrationUseCase;
  }

  public static final ProfileView viewOf(ProfilePresenter presenter) {
    return (ProfileView) presenter.getView();
  }

  @Override public void initializeView() {
    Maybe<UserData> userDataFlowable =
        this.registrationUseCase.getUserData()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkNotNullExpressionValue(userDataFlowable, "registrationUseCase.getR\u2026dSchedulers.mainThread())");
    Function1<Object, Object> onNextAction = new ProfileDataAction(this);
    Function1<Object, Object> onErrorAction = new ProfileUpdateErrorAction(this);
    // addDisposable hands the subscription to the base presenter, and each initializeView call
    // starts a new load.
    this.addDisposable(SubscribersKt.subscribeBy(userDataFlowable, (Function1) onErrorAction, () -> Unit.INSTANCE,
        (Function1) onNextAction));
  }
}
