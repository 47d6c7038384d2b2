/*
 * Wizard sex page, with two radio buttons and a next button wired in onViewCreated through
 * SexButtonClickListener, using codes 0, 1 and 2 for the male, female and next buttons. The next
 * button is enabled only while one of the radios is checked. submitSex sends the matching SexType
 * to the presenter, reached through the WizardHost host.
 */
package app.rate.wizard.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import app.rate.wizard.WizardHost;
import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.SexType;

import java.util.HashMap;

public final class SexFragment extends Fragment {

    /**
     * The host context, set in onAttach; submitSex fails with an uninitialized-property exception
     * if it is still null.
     */
    public WizardHost callback;

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        super.onAttach(context);
        callback = (WizardHost) context;
    }

    public HashMap viewCache;

    /**
     * Per-fragment findViewById cache; it returns null before the view exists, and a missing id is
     * looked up again on each call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Cleared so that a recreated view doesn't get views from the old hierarchy.
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.wizard_sex_fragment, container, false);
    }

    /**
     * Enables next when either radio is checked; with neither checked, as on first display, next
     * stays disabled.
     */
    public final void updateNextButton() {
        ImageButton btn = (ImageButton) findCachedView(ViewIds.nextQuestion_btn);
        Intrinsics.checkNotNullExpressionValue(btn, "nextQuestion_btn");
        AppCompatRadioButton maleView =
                (AppCompatRadioButton) findCachedView(ViewIds.male_btn);
        Intrinsics.checkNotNullExpressionValue(maleView, "male_btn");
        boolean maleSelected = maleView.isChecked();
        AppCompatRadioButton femaleView =
                (AppCompatRadioButton) findCachedView(ViewIds.female_btn);
        Intrinsics.checkNotNullExpressionValue(femaleView, "female_btn");
        // The non-short-circuit OR reads both buttons, and the result equals a plain or of the two
        // checks.
        btn.setEnabled(maleSelected | femaleView.isChecked());
    }

    /**
     * Any state where male is not checked sends FEMALE, including when neither radio is checked;
     * only the next button staying disabled until a radio is checked keeps that case out.
     */
    public static final void submitSex(SexFragment fragment) {
        AppCompatRadioButton maleView = (AppCompatRadioButton)
                fragment.findCachedView(ViewIds.male_btn);
        Intrinsics.checkNotNullExpressionValue(maleView, "male_btn");
        if (maleView.isChecked()) {
            WizardHost host = fragment.callback;
            if (host != null) {
                // A SexType passes the presenter's type check on the sex page, so onAnswer stores
                // the value and advances.
                host.getWizardPresenter().onAnswer(SexType.MALE.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtnCallback");
                throw null;
            }
        } else {
            WizardHost host = fragment.callback;
            if (host != null) {
                host.getWizardPresenter().onAnswer(SexType.FEMALE.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtnCallback");
                throw null;
            }
        }
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {

        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // Sets the initial button state before any listeners exist.
        updateNextButton();
        ((AppCompatRadioButton) findCachedView(ViewIds.male_btn))
                .setOnClickListener(new SexButtonClickListener(0, this));
        ((AppCompatRadioButton) findCachedView(ViewIds.female_btn))
                .setOnClickListener(new SexButtonClickListener(1, this));
        ((ImageButton) findCachedView(ViewIds.nextQuestion_btn))
                .setOnClickListener(new SexButtonClickListener(2, this));
    }
}
