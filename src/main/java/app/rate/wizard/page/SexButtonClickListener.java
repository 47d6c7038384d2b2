/*
 * Routes the sex page's clicks by id to the SexFragment: id 2 calls the static submitSex, and
 * every other id calls updateNextButton.
 */
package app.rate.wizard.page;

import android.view.View;

/**
 * The sex page's clicks: 0 male and 1 female (the radio group checks the button) update next,
 * 2 is next and submits the checked choice.
 */
public final class SexButtonClickListener implements View.OnClickListener {
    public final int id;
    public final SexFragment fragment;

    public SexButtonClickListener(int id, SexFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        if (id == 2) {
            SexFragment.submitSex(fragment);
        } else {
            // Any id other than 2 lands here, not only 0 and 1.
            fragment.updateNextButton();
        }
    }
}
