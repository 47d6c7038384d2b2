package app.profile.presenter;

import app.base.ErrorListener;

import de.solvonix.rate.domain.model.UserData;

/**
 * Profile view contract
 */
public interface ProfileView extends ErrorListener {

  void showProfile(UserData userData);

  /**
   * DeleteAccountClickListener calls this for every click it receives.
   */
  void showDeleteAccountDialog();

  void restartApp();
}
