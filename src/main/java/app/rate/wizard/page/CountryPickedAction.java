package app.rate.wizard.page;

import android.widget.ImageButton;

import app.ui.ids.ViewIds;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Puts the chosen country into the field and enables the next button.
 */
public final class CountryPickedAction extends j implements b0.r.b.d {

    public final CountryFragment fragment;

    @Override
    public Object a(Object dialogArg, Object indexArg, Object textArg) {
        Object dialog = dialogArg;
        int index = ((Number) indexArg).intValue();
        String text = (String) textArg;
        if (dialog == null) {
            i.a("<anonymous parameter 0>");
            throw null;

        } else if (text == null) {
            i.a("<anonymous parameter 2>");
            throw null;

        }
        // index must be within fragment.countries, or the lookup throws.
        Object country = fragment.countries.get(index);
        i.a(country, "countries[index]");

        ((TextInputEditText) fragment.findCachedView(ViewIds.country_et)).setText((String) country);
        ImageButton nextButton = (ImageButton) fragment.findCachedView(ViewIds.nextQuestion_btn);
        i.a(nextButton, "nextQuestion_btn");
        nextButton.setEnabled(true);

        return l.a;
    }

    public CountryPickedAction(CountryFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
