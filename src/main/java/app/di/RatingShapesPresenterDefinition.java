/*
 * Supplies Koin with a RatingShapesPresenter made from the answer page the caller passes in; the
 * scope is checked for null, but nothing is resolved from it.
 */
package app.di;

import app.question.view.RatingShapesPresenter;
import app.rate.page.answer.AnswerPageContract;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a RatingShapesPresenter from the caller's first parameter. That parameter must be an
 * AnswerPageContract, or the cast throws ClassCastException.
 */
public final class RatingShapesPresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * One shared instance.
     */
    public static final RatingShapesPresenterDefinition INSTANCE = new RatingShapesPresenterDefinition();

    public RatingShapesPresenterDefinition() {
        // Arity two: scope, then parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // A null scope makes Intrinsics.checkNotNullParameter throw a NullPointerException naming
        // "$receiver".
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Null parameters fail the same way; the message names the destructured first parameter
        // rather than "it".
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
            throw null;
        }
        return new RatingShapesPresenter((AnswerPageContract) parameters.component1());
    }
}
