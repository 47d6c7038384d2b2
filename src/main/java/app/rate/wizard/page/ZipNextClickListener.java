/*
 * Next-button handler for the zip code page: it reads the zip field's text and passes it to the
 * presenter, reached through the fragment's WizardHost.
 */
package app.rate.wizard.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.rate.wizard.WizardHost;
import app.rate.wizard.WizardPresenter;
import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

public final class ZipNextClickListener implements View.OnClickListener {

    public final ZipCodeFragment fragment;

    @Override
    public final void onClick(View it) {
        WizardHost wizardHost = fragment.host;
        if (wizardHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextBtnCallback");
            throw null;
        }

        WizardPresenter presenter = wizardHost.getWizardPresenter();
        AppCompatEditText zipField = (TextInputEditText) fragment.findCachedView(ViewIds.zip_et);
        Intrinsics.checkNotNullExpressionValue(zipField, "zip_et");
        // String.valueOf always hands onAnswer a String, which matches the presenter's String cast
        // on the zip page; the presenter rejects blank text there.
        presenter.onAnswer(String.valueOf(zipField.getText()));
    }

    public ZipNextClickListener(ZipCodeFragment host) {
        fragment = host;
    }
}
