/*
 * Registers a new account from an email and password after both pass local checks. The request
 * goes to the auth API, and the stored registration is cleared only when it succeeds. The pair is
 * wrapped by ApiClients.withAppErrors, runs on io and reports on the main thread. The progress bar
 * brackets the request, and the result goes to showRegistrationSuccess or onError.
 */
package app.ui.registration;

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

import de.solvonix.rate.data.network.model.UserRegistrationData;

public final class RegistrationPresenter extends BasePresenter<RegistrationView> {

    public final ExportRepository registrationUseCase;

    @Override
    public void initializeView() {

    }

    public RegistrationPresenter(ExportRepository registrationUseCase) {
        super();
        this.registrationUseCase = registrationUseCase;
    }

    public final void register(String email, String password) {
        // The && short-circuits, so an invalid email skips the password check; either failure
        // shows the same registration error and sends nothing.
        if (ViewHelpers.isValidEmail(email) && ViewHelpers.isValidPassword(password)) {
            RegistrationRepositoryImpl registrationRepository = (RegistrationRepositoryImpl)registrationUseCase.repository;

            Completable registerCompletable = ((SurveyRepositoryImpl) registrationRepository.remoteRepo).authApi.registerUser(new UserRegistrationData(email, password));
            // andThen subscribes clearRegistration only after registerUser completes, so a failed
            // registration never reaches the clearing step; an error from either step ends the
            // chain.
            Completable registerAndClear = registerCompletable.andThen(registrationRepository.clearRegistration());
            // withAppErrors wraps the combined chain, so errors from the clearing step pass
            // through it as well as those from the network call.
            Completable retryingRegistration = ApiClients.withAppErrors(registerAndClear);
            Completable subscribedRegistration = retryingRegistration.subscribeOn(Schedulers.io());
            // showProgressBar runs on the subscribing thread at subscription; doOnTerminate hides
            // the bar on completion or error, just before the success or error lambda runs.
            Completable observedRegistration = subscribedRegistration.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    getView().showProgressBar();
                }
            }).doOnTerminate(new Action() {
                @Override
                public final void run() {
                    getView().hideProgressBar();
                }
            });
            addDisposable(SubscribersKt.subscribeBy(observedRegistration, (Function1) new RegistrationErrorHandler(), (Function0) new ShowRegistrationSuccessAction()));

        } else {
            getView().showRegistrationError();
        }
    }

    final class ShowRegistrationSuccessAction extends Lambda<Object> implements Function0<Object> {

        public ShowRegistrationSuccessAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            getView().showRegistrationSuccess();
            return Unit.INSTANCE;
        }
    }

    final class RegistrationErrorHandler extends Lambda<Object> implements Function1<Object, Object> {

        public RegistrationErrorHandler() {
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
