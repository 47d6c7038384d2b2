/*
 * Koin definition that builds an ordered-choices presenter for the answer page passed as the first
 * lookup parameter, needing nothing from the scope.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rating.ordered.adapter.OrderedChoicesPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating an {@link OrderedChoicesPresenter} for the given answer page.
 */
public final class OrderedChoicesPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every registration.
     */
    public static final OrderedChoicesPresenterDefinition INSTANCE = new OrderedChoicesPresenterDefinition();

    /**
     * The scope is unused. The first definition parameter must be an AnswerPageContract, or the
     * cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // A null params object passes this cast and then throws NullPointerException at
        // component1.
        DefinitionParameters params = (DefinitionParameters) o1;
        AnswerPageContract answerPage = (AnswerPageContract) params.component1();
        // Each lookup creates a new presenter for the page that was passed in.
        return new OrderedChoicesPresenter(answerPage);
    }

    /**
     * Arity 2 matches Function2: scope, then parameters.
     */
    public OrderedChoicesPresenterDefinition() {
        super(2);
    }
}
