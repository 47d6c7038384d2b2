package app.ui.forgotpassword;

import app.rate.core.data.remote.repository.RegistrationRemoteRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.domain.repository.ExportRepository;
import app.base.BasePresenter;

import b0.l;
import b0.r.c.j;

public final class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public final ExportRepository registrationUseCase;

    @Override
    public void onViewAttached() {

    }

    public ForgotPasswordPresenter(ExportRepository registrationUseCase) {
        super();
        this.registrationUseCase = registrationUseCase;
    }

    public final void sendResetEmail(String email) {
        // An email failing this check never reaches the network; the view shows the invalid-email
        // error instead.
        if (!z.i.a.a.r0.a_2.k(email)) {
            getView().showInvalidEmailError();
        } else {
            // These casts assume the concrete repository and remote repository classes.
            a0.b.b resetCompletable = z.i.a.a.r0.a_2.a(((RegistrationRemoteRepositoryImpl) ((RegistrationRepositoryImpl) registrationUseCase.repository).registrationRemoteRepo).registrationService.resetPassword(email));
            a0.b.b subscribedReset = resetCompletable.b(a0.b.z.b.b());
            a0.b.b observedReset = subscribedReset.a(a0.b.r.a.a_2.a()).a(new a0.b.u.b() {

                @Override
                public void a(Object value) {
                    // Loading turns on from the first callback and off from the second.
                    getView().showLoading(true);
                }
            }).a(new a0.b.u.a_2() {

                @Override
                public final void run() {
                    getView().showLoading(false);
                }
            });


            // Errors go to onError; success shows the reset confirmation.
            schedule(a0.b.y.a_2.a(observedReset,
                    new ResetErrorHandler(), new ShowResetSuccessAction()));
        }
    }

    final class ShowResetSuccessAction extends j implements b0.r.b.a_2 {

        public ShowResetSuccessAction() {
            super(0);
        }

        @Override
        public Object a() {
            getView().showResetSuccess();
            return l.a;
        }
    }

    /**
     * Passes any failure to the view unchanged.
     */
    final class ResetErrorHandler extends j implements b0.r.b.b {

        public ResetErrorHandler() {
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
