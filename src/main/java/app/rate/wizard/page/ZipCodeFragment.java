/*
 * A wizard page that asks for a zip code. The next button starts disabled and the zip field gets
 * focus. Text changes and button clicks are handed to ZipTextChangedAction and
 * ZipNextClickListener with this fragment. Views come from a per-fragment cache that is emptied
 * when the view is destroyed.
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
import app.ui.extensions.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

import de.solvonix.rate.R;

import java.util.HashMap;

public final class ZipCodeFragment extends Fragment {
    public WizardHost host;
    public HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        super.onAttach(context);
        // The hosting context must implement WizardHost; any other host makes this cast throw
        // ClassCastException.
        host = (WizardHost) context;
    }

    // Looks up a view of this fragment once and caches it by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Ids are boxed as Integer keys. A null cached entry triggers a fresh lookup, so ids with
        // no view are searched again on each call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView has returned, or after the view is gone, there is no root, and
            // nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wizard_zip_code_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        ImageButton nextQuestionButton = (ImageButton) findCachedView(ViewIds.nextQuestion_btn);
        Intrinsics.checkNotNullExpressionValue(nextQuestionButton, "nextQuestion_btn");
        nextQuestionButton.setEnabled(false);
        ((TextInputEditText) findCachedView(ViewIds.zip_et)).requestFocus();
        TextInputEditText zipInput = (TextInputEditText) findCachedView(ViewIds.zip_et);
        Intrinsics.checkNotNullExpressionValue(zipInput, "zip_et");
        ViewHelpers.afterTextChanged(zipInput, new ZipTextChangedAction(this));
        ((ImageButton) findCachedView(ViewIds.nextQuestion_btn)).setOnClickListener(new ZipNextClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing makes the next lookup use
        // the new one.
        if (viewCache != null) viewCache.clear();
    }

}
