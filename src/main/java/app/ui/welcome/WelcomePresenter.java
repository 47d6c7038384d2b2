package app.ui.welcome;

import app.base.BasePresenter;

public final class WelcomePresenter extends BasePresenter<WelcomeView> {

    /**
     * Nothing runs on attach; this presenter starts no work.
     */
    @Override
    public void initializeView() {

    }
}
