package app.ui.login;

import app.rate.core.data.remote.repository.RegistrationRemoteRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.rate.study.UpdateUserFlow;
import app.rate.study.UserRegistrationFlow;
import app.domain.repository.ExportRepository;
import app.base.BasePresenter;

import b0.l;
import b0.r.c.j;

public final class LoginPresenter extends BasePresenter<LoginView> {

    public final ExportRepository registrationUseCase;

    @Override
    public void onViewAttached() {

    }

    public LoginPresenter(ExportRepository registrationUseCase) {
        super();
        this.registrationUseCase = registrationUseCase;
    }

    public final void login(String email, String password, String deviceUUID) {
        a0.b.b scheduledLogin;

        // These casts assume the concrete repository classes; any other implementation throws
        // ClassCastException here.
        RegistrationRepositoryImpl repository = ((RegistrationRepositoryImpl)registrationUseCase.repository);
        // Grant type and scope go out as fixed strings on every login; deviceUUID is only used in
        // the user update step.
        a0.b.b loginCompletable = z.i.a.a.r0.a_2.a(((RegistrationRemoteRepositoryImpl) repository.registrationRemoteRepo).authService.login(email, password, "password", "profile openid study user answer reports", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").b(new UserRegistrationFlow(repository, email)).a(((RegistrationRemoteRepositoryImpl) repository.registrationRemoteRepo).registrationService.getUser().b(new UpdateUserFlow(repository, deviceUUID))));

        scheduledLogin = loginCompletable.b(a0.b.z.b.b());
        a0.b.b loginSuccess = scheduledLogin.a(a0.b.r.a.a_2.a()).a(
                new a0.b.u.b() {
                    @Override
                    public void a(Object o) {
                        // The progress bar is shown from the first callback and hidden from the
                        // second.
                        getView().showProgressBar();
                    }
                })
                .a(new a0.b.u.a_2() {
                    @Override
                    public final void run() {
                        getView().hideProgressBar();
                    }
                });
        // Errors go to the view's onError; success runs LoginSuccessLambda.
        schedule(a0.b.y.a_2.a(loginSuccess, new LoginErrorLambda(), new LoginSuccessLambda()));
    }

    /**
     * After a successful login this opens registration, not navigateToMain.
     */
    final class LoginSuccessLambda extends j implements b0.r.b.a_2 {

        public LoginSuccessLambda() {
            super(0);
        }

        @Override
        public Object a() {
            getView().navigateToRegistration();
            return l.a;
        }
    }

    /**
     * Hands any failure to the view unchanged, with no mapping to showLoginError.
     */
    final class LoginErrorLambda extends j implements b0.r.b.b {

        public LoginErrorLambda() {
            super(1);
        }

        @Override
        public Object a(Object obj) {
            Throwable it = (Throwable) obj;
            getView().onError(it);
            return l.a;
        }
    }
}
