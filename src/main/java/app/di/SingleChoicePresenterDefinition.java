/*
 * Supplies Koin with a SingleChoicePresenter for the answer page the caller passes; nothing is
 * resolved from the scope, so that parameter is the presenter's only input.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.choice.adapter.SingleChoicePresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link SingleChoicePresenter} for the given answer page.
 */
public final class SingleChoicePresenterDefinition extends Lambda implements Function2 {
    /**
     * Shared instance; invoke keeps no state between calls.
     */
    public static final SingleChoicePresenterDefinition INSTANCE = new SingleChoicePresenterDefinition();

    /**
     * The scope is unused. The first definition parameter must be an AnswerPageContract, or the
     * cast throws ClassCastException.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // A null parameters object passes this cast and then throws NullPointerException at
        // component1.
        DefinitionParameters params = (DefinitionParameters) o1;
        AnswerPageContract answerPage = (AnswerPageContract) params.component1();
        return new SingleChoicePresenter(answerPage);
    }

    /**
     * Arity 2 matches Function2: scope, then parameters.
     */
    public SingleChoicePresenterDefinition() {
        super(2);
    }
}
