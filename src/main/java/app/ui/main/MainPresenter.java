/*
 * Drives app startup in two stages. initializeView runs the update check off the main thread; its
 * result either shows an update dialog or hands control to the view's handleDynamicLink, which a
 * failed check also does. continueLaunch then asks the local user table whether anyone is
 * registered and, in the yes case, reads the stored access token to choose login or home. Both
 * stages reach storage through the RegistrationRepositoryImpl behind registrationUseCase, and both
 * register their subscriptions with addDisposable.
 */
package app.ui.main;

import app.local.repository.RegisteredUsersMapper;
import app.local.repository.UserRepositoryImpl;
import app.rate.study.PreferencesRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.domain.repository.ExportRepository;
import app.rate.repository.PreferencesRepository;
import app.base.BasePresenter;
import app.rate.update.UpdateChecker;
import app.rate.update.VersionUpdateModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MainPresenter extends BasePresenter<MainView> {

    public final ExportRepository registrationUseCase;
    public final PreferencesRepository preferencesRepository;

    @Override
    public void initializeView() {
        // fromCallable defers UpdateChecker's call until subscription, so it runs on the io
        // scheduler set below; a null result would reach the error lambda as a
        // NullPointerException.
        Single appVersionSingle = Single.fromCallable(UpdateChecker.INSTANCE);
        Single appVersionObservable = appVersionSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // For a Single, subscribeBy takes the error handler first and the success handler second.
        addDisposable(SubscribersKt.subscribeBy(appVersionObservable, (Function1) new VersionCheckErrorLambda(), (Function1) new VersionCheckLambda()));
    }

    public final void checkVersionUpdate(VersionUpdateModel model) {
        // A required update shows the dialog instead of navigating; otherwise the app goes
        // on to the dynamic link.
        if (model.isDialogRequired) {
            getView().showUpdateDialog(model);
        } else {
            getView().handleDynamicLink();
        }
    }

    /**
     * Routes by stored state: no registered users goes to onboarding, users without a token go
     * to login, anything else goes home.
     */
    public final void continueLaunch() {

        final RegistrationRepositoryImpl registrationRepo = (RegistrationRepositoryImpl)registrationUseCase.repository;
        // The registered-user count is mapped by RegisteredUsersMapper to the Boolean that
        // LoggedInUserLambda unboxes; the query runs on io and the result arrives on the main
        // thread.
        final Single hasUsersSingle = ((UserRepositoryImpl) registrationRepo.localRepo).userDao.getNumberOfRegisteredUsers().map(RegisteredUsersMapper.INSTANCE);
        Single checkUserCount = hasUsersSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        addDisposable(SubscribersKt.subscribeBy(checkUserCount, (Function1) new LoggedInUserErrorLambda(), (Function1) new LoggedInUserLambda()));
    }

    public MainPresenter(ExportRepository registrationUseCase, PreferencesRepository preferencesRepository) {
        super();
        this.registrationUseCase = registrationUseCase;
        this.preferencesRepository = preferencesRepository;
    }

    /**
     * Receives the VersionUpdateModel produced by UpdateChecker and routes it through
     * checkVersionUpdate.
     */
    final class VersionCheckLambda extends Lambda<Object> implements Function1<Object, Object> {

        public VersionCheckLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            VersionUpdateModel it = (VersionUpdateModel) obj;
            checkVersionUpdate(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * A failed version check is logged and still moves on to the dynamic link, so it does not block startup.
     */
    final class VersionCheckErrorLambda extends Lambda<Object> implements Function1<Object, Object> {

        public VersionCheckErrorLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Throwable it = (Throwable) obj;
            getView().handleDynamicLink();
            timber.log.Timber.e(it);
            return Unit.INSTANCE;
        }
    }

    final class LoggedInUserLambda extends Lambda<Object> implements Function1<Object, Object> {

        public LoggedInUserLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Boolean hasUsers = (Boolean) obj;
            if (hasUsers) {
                PreferencesRepositoryImpl preferencesRepo =
                        (PreferencesRepositoryImpl)((RegistrationRepositoryImpl) registrationUseCase.repository).preferencesRepo;
                // The check below also counts a whitespace-only token as missing, so a token of a
                // few spaces leads to login, while any non-blank string goes home.
                String accessToken = preferencesRepo.getAccessToken();
                // A null token, or one rejected by f.b, means login instead of home.
                if (accessToken == null || StringsKt.isBlank(accessToken)) {
                    getView().navigateToLogin();
                } else {
                    getView().navigateToHome();
                }
            } else {
                getView().navigateToOnboarding();
            }
            return Unit.INSTANCE;
        }
    }

    final class LoggedInUserErrorLambda extends Lambda<Object> implements Function1<Object, Object> {

        public LoggedInUserErrorLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Throwable it = (Throwable) obj;
            // A failed count query reports the error, and this handler makes no navigation call.
            getView().onError(it);
            return Unit.INSTANCE;
        }
    }
}
