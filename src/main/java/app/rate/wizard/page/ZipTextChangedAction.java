package app.rate.wizard.page;

import android.widget.ImageButton;

import app.ui.ids.ViewIds;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

/**
 * Keeps the next button enabled only for text that passes the test the presenter applies to the
 * zip answer.
 */
public final class ZipTextChangedAction extends j implements b0.r.b.b {

    public final ZipCodeFragment fragment;

    @Override
    public Object a(Object argument) {
        String insertedText = (String) argument;
        if (insertedText == null) {
            i.a("insertedText");
            throw null;

        }
        ImageButton nextButton = (ImageButton) fragment.findCachedView(ViewIds.nextQuestion_btn);
        i.a(nextButton, "nextQuestion_btn");
        nextButton.setEnabled(!b0.v.f.b(insertedText));

        return l.a;
    }

    public ZipTextChangedAction(ZipCodeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
