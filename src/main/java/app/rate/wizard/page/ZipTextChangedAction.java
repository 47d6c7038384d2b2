/*
 * Takes the zip field's current text and enables the next button only when that text is not blank,
 * returning Unit as a Kotlin one-argument function.
 */
package app.rate.wizard.page;

import android.widget.ImageButton;

import app.ui.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ZipTextChangedAction extends Lambda<Object> implements Function1<Object, Object> {

    public final ZipCodeFragment fragment;

    @Override
    public Object invoke(Object argument) {
        String insertedText = (String) argument;
        if (insertedText == null) {
            Intrinsics.checkNotNullParameter(insertedText, "insertedText");
            throw null;

        }
        ImageButton nextButton = (ImageButton) fragment.findCachedView(ViewIds.nextQuestion_btn);
        Intrinsics.checkNotNullExpressionValue(nextButton, "nextQuestion_btn");
        // isBlank treats whitespace-only text as empty, so "  " keeps next disabled, which matches
        // the presenter's rejection of blank zip codes.
        nextButton.setEnabled(!StringsKt.isBlank(insertedText));

        return Unit.INSTANCE;
    }

    public ZipTextChangedAction(ZipCodeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
