/*
 * Function called with the free-text row's text after each change. Non-blank text is stored in the
 * adapter and reported with the current selectedIndex. Blank text clears answerText to "" and
 * clears the presenter's selection.
 */
package app.choice.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InsertedTextHandler extends Lambda implements Function1 {


    public final ChoiceAdapter adapter;

    public InsertedTextHandler(ChoiceAdapter choiceAdapter) {
        super(1);
        this.adapter = choiceAdapter;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "insertedText");
            throw null;
        } else if (!StringsKt.isBlank(str)) {
            ChoiceAdapter.setAnswerText(this.adapter, str);
            this.adapter.presenter.selectChoice(this.adapter.selectedIndex, this.adapter.answerText);
            return Unit.INSTANCE;
        } else {
            ChoiceAdapter.setAnswerText(this.adapter, "");
            this.adapter.presenter.clearSelection();
            return Unit.INSTANCE;
        }
    }
}
