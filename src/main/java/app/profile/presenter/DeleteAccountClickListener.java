/*
 * On click, asks ProfileActivity.presenterOf for the activity's presenter and has its view show
 * the delete account dialog. Nothing is deleted here, and the clicked view is ignored.
 */
package app.profile.presenter;

import android.view.View;

import de.solvonix.rate.ui.home.profile.ProfileActivity;

/**
 * The delete account button of the [ProfileActivity].
 */
public final class DeleteAccountClickListener implements View.OnClickListener {
  public final ProfileActivity activity;

  @Override
  public final void onClick(View view) {
    ProfilePresenter presenter = ProfileActivity.presenterOf(this.activity);
    ProfileView profileView = presenter.getView();
    profileView.showDeleteAccountDialog();
  }

  public DeleteAccountClickListener(ProfileActivity activity) {
    this.activity = activity;
  }
}
