/*
 * Wizard message page: it shows a layout with a next button whose click sends a null answer to the
 * presenter, which on the message page simply advances. The host context must implement WizardHost
 * and is cast in onAttach. The button lookup inlines the same id cache the other page fragments
 * use.
 */
package app.rate.wizard.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.rate.wizard.WizardHost;
import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

import java.util.HashMap;

public final class WelcomeFragment extends Fragment {

    /**
     * Set in onAttach; a click while it is still null throws an uninitialized-property exception.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.wizard_message_fragment, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        // The cache lookup is done inline, and only the next button's id is ever stored here.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cacheView = (View) viewCache.get(ViewIds.nextQuestion_btn);
        View inflateView = null;
        if (cacheView == null) {
            // onViewCreated runs after onCreateView has returned the view, so getView is normally
            // set here; if it were null, inflateView would stay null and the cast call below would
            // throw NullPointerException.
            if (getView() != null) {
                inflateView = getView().findViewById(ViewIds.nextQuestion_btn);
                viewCache.put(ViewIds.nextQuestion_btn, inflateView);
            }
        } else {
            inflateView = cacheView;
        }

        ((ImageButton) inflateView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {

                WizardHost wizardHost = callback;
                if (wizardHost != null) {
                    // A null answer is accepted here because the message page ignores its answer.
                    wizardHost.getWizardPresenter().onAnswer(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("nextBtnCallback");
                    throw null;
                }
            }
        });
    }
}
