/*
 * Supplies Koin with a RatingMatrixPresenter that depends only on the answer page passed as the
 * first definition parameter; no scope lookup happens.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.choice.listener.RatingMatrixPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link RatingMatrixPresenter} for the answer page given as the first parameter.
 */
public final class RatingMatrixPresenterDefinition extends Lambda implements Function2 {
    public static final RatingMatrixPresenterDefinition INSTANCE = new RatingMatrixPresenterDefinition();

    public RatingMatrixPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Fails with ClassCastException when that parameter is of another type, and with
        // NullPointerException when parameters is null.
        return new RatingMatrixPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
