package app.di;

import app.question.view.RatingShapesPresenter;
import app.rate.page.answer.AnswerPageContract;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;

/**
 * Builds a RatingShapesPresenter from the caller's first parameter. That parameter must be an
 * AnswerPageContract, or the cast throws ClassCastException.
 */
public final class ItemPresenterDefinition extends j implements c {
    public static final ItemPresenterDefinition INSTANCE = new ItemPresenterDefinition();

    public ItemPresenterDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        if (scope == null) {
            i.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.a("<name for destructuring parameter 0>");
            throw null;
        }
        return new RatingShapesPresenter((AnswerPageContract) parameters.component1());
    }
}
