/*
 * Logs a user in with email and password and then opens the home screen. One Completable chains a
 * token request, a registration step and a user update on the io scheduler, with results delivered
 * on the main thread. The progress bar is shown at subscription and hidden when the chain ends. A
 * failure at any step goes to onError, and success goes to openHome.
 */
package app.ui.login;

import app.data.remote.SurveyRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.rate.study.UpdateUserFlow;
import app.rate.study.UserRegistrationFlow;
import app.domain.repository.ExportRepository;
import app.base.BasePresenter;
import app.network.ApiClients;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoginPresenter extends BasePresenter<LoginView> {

    public final ExportRepository registrationUseCase;

    @Override
    public void initializeView() {

    }

    public LoginPresenter(ExportRepository registrationUseCase) {
        super();
        this.registrationUseCase = registrationUseCase;
    }

    public final void login(String email, String password, String deviceUUID) {
        Completable scheduledLogin;

        RegistrationRepositoryImpl repository = ((RegistrationRepositoryImpl)registrationUseCase.repository);
        // The steps run in order, and each starts only after the previous one succeeds.
        // requestToken emits a result that UserRegistrationFlow turns into a Completable for this
        // email. Then getUser is subscribed and its result is fed to UpdateUserFlow with the
        // device UUID. getUser is built here, but andThen subscribes it only once the first part
        // completes, and withAppErrors wraps the whole chain.
        Completable loginCompletable = ApiClients.withAppErrors(((SurveyRepositoryImpl) repository.remoteRepo).nonAuthApi.requestToken(email, password, "password", "profile openid study user answer reports", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").flatMapCompletable(new UserRegistrationFlow(repository, email)).andThen(((SurveyRepositoryImpl) repository.remoteRepo).authApi.getUser().flatMapCompletable(new UpdateUserFlow(repository, deviceUUID))));

        scheduledLogin = loginCompletable.subscribeOn(Schedulers.io());
        // doOnSubscribe follows observeOn, so showProgressBar runs on the subscribing thread;
        // doFinally hides the bar after completion, after error, or on disposal.
        Completable loginSuccess = scheduledLogin.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                new Consumer() {
                    @Override
                    public void accept(Object o) {
                        getView().showProgressBar();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getView().hideProgressBar();
                    }
                });
        addDisposable(SubscribersKt.subscribeBy(loginSuccess, (Function1) new LoginErrorLambda(), (Function0) new LoginSuccessLambda()));
    }

    /**
     * After a successful login this opens home.
     */
    final class LoginSuccessLambda extends Lambda<Object> implements Function0<Object> {

        public LoginSuccessLambda() {
            super(0);
        }

        @Override
        public Object invoke() {
            getView().openHome();
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the first error from any step of the chain; the later steps do not run and openHome
     * is not called.
     */
    final class LoginErrorLambda extends Lambda<Object> implements Function1<Object, Object> {

        public LoginErrorLambda() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Throwable it = (Throwable) obj;
            getView().onError(it);
            return Unit.INSTANCE;
        }
    }
}
