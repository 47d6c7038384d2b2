package app.profile.presenter;

import android.view.View;

import de.solvonix.rate.ui.home.profile.ProfileActivity;

/**
 * Click listener for the [ProfileActivity].
 */
public final class ProfileClickListener implements View.OnClickListener {
  public final ProfileActivity activity;

  @Override
  public final void onClick(View view) {
    ProfilePresenter presenter =
        (ProfilePresenter) ProfileActivity.presenterOf(this.activity);
    ProfileView profileView = (ProfileView) presenter.getView();
    profileView.showDeleteAccountDialog();
  }

  public ProfileClickListener(ProfileActivity activity) {
    this.activity = activity;
  }
}
