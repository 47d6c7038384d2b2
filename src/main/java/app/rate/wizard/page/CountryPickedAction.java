/*
 * Handles a pick from the country list dialog: it takes the country at the given index from the
 * fragment's countries list, writes it into the country field and enables the next button,
 * returning Unit as a Kotlin three-argument function.
 */
package app.rate.wizard.page;

import android.widget.ImageButton;

import app.ui.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

import com.google.android.material.textfield.TextInputEditText;

public final class CountryPickedAction extends Lambda<Object> implements Function3<Object, Object, Object, Object> {

    public final CountryFragment fragment;

    @Override
    public Object invoke(Object dialogArg, Object indexArg, Object textArg) {
        Object dialog = dialogArg;
        // The index arrives boxed and is read through Number, so any numeric type works; the text
        // argument is only null-checked.
        int index = ((Number) indexArg).intValue();
        String text = (String) textArg;
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;

        } else if (text == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 2>");
            throw null;

        }
        // The field shows the stored countries entry cast to String, not the dialog's text
        // argument.
        Object country = fragment.countries.get(index);
        Intrinsics.checkNotNullExpressionValue(country, "countries[index]");

        ((TextInputEditText) fragment.findCachedView(ViewIds.country_et)).setText((String) country);
        ImageButton nextButton = (ImageButton) fragment.findCachedView(ViewIds.nextQuestion_btn);
        Intrinsics.checkNotNullExpressionValue(nextButton, "nextQuestion_btn");
        nextButton.setEnabled(true);

        return Unit.INSTANCE;
    }

    public CountryPickedAction(CountryFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
