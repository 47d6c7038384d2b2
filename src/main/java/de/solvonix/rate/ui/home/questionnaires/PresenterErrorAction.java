/*
 * Wraps error reporting as a one-argument Kotlin function: invoke passes a non-null Throwable to
 * the presenter's view through onError and returns Unit.
 */
package de.solvonix.rate.ui.home.questionnaires;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PresenterErrorAction extends Lambda implements Function1 {
    public final QuestionnaireListPresenter presenter;

    public PresenterErrorAction(QuestionnaireListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            this.presenter.getView().onError(th);
            return Unit.INSTANCE;
        }
        // A null argument fails the not-null check and throws before the view is touched.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
