/*
 * Sends a password-reset request for an email address once it passes local validation, and reports
 * progress, success or failure back to the view. The request comes from the auth API reached
 * through the repository objects held in registrationUseCase. It is wrapped by
 * ApiClients.withAppErrors, runs on the io scheduler and delivers results on the main thread.
 * Loading is switched on at subscription and off when the request ends, and the subscription is
 * registered with addDisposable.
 */
package app.ui.forgotpassword;

import app.data.remote.SurveyRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.domain.repository.ExportRepository;
import app.base.BasePresenter;
import app.network.ApiClients;
import app.ui.extensions.ViewHelpers;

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

public final class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public final ExportRepository registrationUseCase;

    @Override
    public void initializeView() {

    }

    public ForgotPasswordPresenter(ExportRepository registrationUseCase) {
        super();
        this.registrationUseCase = registrationUseCase;
    }

    public final void sendResetEmail(String email) {
        // An invalid address shows the error and makes no network call.
        if (!ViewHelpers.isValidEmail(email)) {
            getView().showInvalidEmailError();
        } else {
            // The casts require these implementations behind the repository and its remote side;
            // any other type throws ClassCastException here, before anything is subscribed.
            Completable resetCompletable = ApiClients.withAppErrors(((SurveyRepositoryImpl) ((RegistrationRepositoryImpl) registrationUseCase.repository).remoteRepo).authApi.forgotPassword(email));
            Completable subscribedReset = resetCompletable.subscribeOn(Schedulers.io());
            // doOnSubscribe sits after observeOn, so showLoading(true) runs on the thread that
            // subscribes, which is the caller of sendResetEmail. doFinally turns loading off after
            // success, after error, or on disposal.
            Completable observedReset = subscribedReset.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {

                @Override
                public void accept(Object value) {
                    getView().showLoading(true);
                }
            }).doFinally(new Action() {

                @Override
                public final void run() {
                    getView().showLoading(false);
                }
            });


            addDisposable(SubscribersKt.subscribeBy(observedReset,
                    (Function1) new ResetErrorHandler(), (Function0) new ShowResetSuccessAction()));
        }
    }

    final class ShowResetSuccessAction extends Lambda<Object> implements Function0<Object> {

        public ShowResetSuccessAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            getView().showResetSuccess();
            return Unit.INSTANCE;
        }
    }

    final class ResetErrorHandler extends Lambda<Object> implements Function1<Object, Object> {

        public ResetErrorHandler() {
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
