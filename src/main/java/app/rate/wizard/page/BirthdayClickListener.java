/*
 * Serves the two buttons of the birthday page, chosen by id. Id 0 hands the target
 * BirthdayFragment to onDatePickerRequested. Id 1 sends the fragment's selectedDate as epoch
 * seconds to the WizardPresenter of the fragment's callback. The target is kept as Object and cast
 * on each click, and the callback and date are read at click time, so both must be set before next
 * is pressed.
 */
package app.rate.wizard.page;

import android.view.View;

import app.rate.wizard.WizardHost;
import app.rate.wizard.WizardPresenter;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public BirthdayClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Id 0 opens the date picker and id 1 submits the selected date. Any other id throws a
     * NullPointerException.
     */
    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // A target that is not a BirthdayFragment fails here with ClassCastException.
                BirthdayFragment birthdayFragment = (BirthdayFragment) this.target;
                WizardHost wizardHost = birthdayFragment.callback;
                // A missing callback or a missing date always ends in an exception. The click is
                // never skipped silently.
                if (wizardHost != null) {
                    // The presenter is fetched from the host on every click rather than stored.
                    WizardPresenter presenter = wizardHost.getWizardPresenter();
                    Calendar calendar = birthdayFragment.selectedDate;
                    // Integer division truncates toward zero, so 86_400_999 ms becomes 86_400 s
                    // and -1_500 ms becomes -1 s.
                    if (calendar != null) {
                        // The answer is sent in seconds.
                        presenter.onAnswer(Long.valueOf(calendar.getTimeInMillis() / 1000));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("calendar");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nextBtnCallback");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            BirthdayFragment.onDatePickerRequested((BirthdayFragment) this.target);
        }
    }
}
