/*
 * Supplies Koin with a RatingSmilesPresenter for the answer page given by the caller; invoke
 * ignores the scope entirely.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.question.ratingsmiles.RatingSmilesPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link RatingSmilesPresenter} for the answer page given as the first parameter.
 */
public final class RatingSmilesPresenterDefinition extends Lambda implements Function2 {
    public static final RatingSmilesPresenterDefinition INSTANCE = new RatingSmilesPresenterDefinition();

    public RatingSmilesPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Only the first definition parameter is read. A value that is not an AnswerPageContract
        // throws ClassCastException, and null parameters throw NullPointerException.
        return new RatingSmilesPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
