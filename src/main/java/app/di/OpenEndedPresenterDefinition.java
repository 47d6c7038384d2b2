/*
 * Koin definition that builds an open-ended presenter for the answer page supplied as the first
 * lookup parameter.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rating.ordered.detail.OpenEndedPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link OpenEndedPresenter} for the answer page given as the first parameter.
 */
public final class OpenEndedPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every lookup.
     */
    public static final OpenEndedPresenterDefinition INSTANCE = new OpenEndedPresenterDefinition();

    public OpenEndedPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The scope is ignored. A first parameter of another type throws ClassCastException, and
        // each call creates a new presenter.
        return new OpenEndedPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
