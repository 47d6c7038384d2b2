package app.profile.presenter;

import app.domain.repository.ExportRepository;
import app.base.BasePresenter;

import b0.r.c.i;

import de.solvonix.rate.domain.model.UserData;

/**
 * The presenter which loads the user data and directs the view
 */
public final class ProfilePresenter extends BasePresenter<ProfileView> {

  public final ExportRepository registrationUseCase;

  public ProfilePresenter(ExportRepository registrationUseCase) {
    super();
    if (registrationUseCase == null) {
      i.a("registrationUseCase");
      throw null;
    }
    this.registrationUseCase = registrationUseCase;
  }

  /**
   * Static accessor that the profile action classes use to reach the view.
   */
  public static final ProfileView viewOf(ProfilePresenter presenter) {
    return (ProfileView) presenter.getView();
  }

  @Override public void loadData() {
    a0.b.g<UserData> userDataFlowable =
        this.registrationUseCase.getUserData()
            .b(a0.b.z.b.b()).a(a0.b.r.a.a_2.a());
    i.a(userDataFlowable, "registrationUseCase.getR\u2026dSchedulers.mainThread())");
    // Each emitted UserData goes to ProfileDataAction, and each failure goes to
    // ProfileUpdateErrorAction.
    b0.r.b.b onNextAction = new ProfileDataAction(this);
    b0.r.b.b onErrorAction = new ProfileUpdateErrorAction(this);
    this.addSubscription(a0.b.y.a_2.a(userDataFlowable, onErrorAction, null,
        onNextAction, 2));
  }
}
