package app.ui.registration;

import app.rate.core.data.remote.repository.RegistrationRemoteRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.domain.repository.ExportRepository;
import app.base.BasePresenter;

import b0.l;
import b0.r.c.j;

import de.solvonix.rate.data.network.model.UserRegistrationData;

public final class RegistrationPresenter extends BasePresenter<RegistrationView> {

    public final ExportRepository registrationUseCase;

    @Override
    public void onViewAttached() {

    }

    public RegistrationPresenter(ExportRepository registrationUseCase) {
        super();
        this.registrationUseCase = registrationUseCase;
    }

    public final void register(String email, String password) {
        // Email and password must both pass their checks; otherwise nothing is sent.
        if (z.i.a.a.r0.a_2.k(email) && z.i.a.a.r0.a_2.l(password)) {
            RegistrationRepositoryImpl registrationRepository = (RegistrationRepositoryImpl)registrationUseCase.repository;

            a0.b.b registerCompletable = ((RegistrationRemoteRepositoryImpl) registrationRepository.registrationRemoteRepo).registrationService.register(new UserRegistrationData(email, password));
            // Deleting local user data is chained onto the register call, so both share one
            // subscription.
            a0.b.b registerAndClear = registerCompletable.a(registrationRepository.deleteLocalUserData());
            a0.b.b retryingRegistration = z.i.a.a.r0.a_2.a(registerAndClear);
            a0.b.b subscribedRegistration = retryingRegistration.b(a0.b.z.b.b());
            a0.b.b observedRegistration = subscribedRegistration.a(a0.b.r.a.a_2.a()).a(new a0.b.u.b() {
                @Override
                public void a(Object o) {
                    getView().showProgressBar();
                }
            }).c(new a0.b.u.a_2() {
                @Override
                public final void run() {
                    getView().hideProgressBar();
                }
            });
            // Errors go to onError; success shows the registration confirmation.
            schedule(a0.b.y.a_2.a(observedRegistration, new RegistrationErrorHandler(), new ShowRegistrationSuccessAction()));

        } else {
            // One error covers both fields without saying which check failed.
            getView().showRegistrationError();
        }
    }

    final class ShowRegistrationSuccessAction extends j implements b0.r.b.a_2 {

        public ShowRegistrationSuccessAction() {
            super(0);
        }

        @Override
        public Object a() {
            getView().showRegistrationSuccess();
            return l.a;
        }
    }

    final class RegistrationErrorHandler extends j implements b0.r.b.b {

        public RegistrationErrorHandler() {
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
