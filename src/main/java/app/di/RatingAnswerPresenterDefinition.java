/*
 * Supplies Koin with a RatingAnswerPresenter built solely from the first definition parameter; the
 * scope is never consulted.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rating.single.adapter.RatingAnswerPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link RatingAnswerPresenter} for the answer page given as the first parameter.
 */
public final class RatingAnswerPresenterDefinition extends Lambda implements Function2 {
    public static final RatingAnswerPresenterDefinition INSTANCE = new RatingAnswerPresenterDefinition();

    public RatingAnswerPresenterDefinition() {
        // Arity two.
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // A first parameter that is not an AnswerPageContract throws ClassCastException; a null
        // parameters object throws NullPointerException.
        return new RatingAnswerPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
