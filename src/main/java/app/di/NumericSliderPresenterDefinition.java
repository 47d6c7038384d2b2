/*
 * Koin definition that builds a numeric slider presenter for the answer page supplied as the first
 * lookup parameter.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rate.ui.numericslider.NumericSliderPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link NumericSliderPresenter} for the answer page given as the first parameter.
 */
public final class NumericSliderPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance is enough.
     */
    public static final NumericSliderPresenterDefinition INSTANCE = new NumericSliderPresenterDefinition();

    public NumericSliderPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The scope is ignored. A non-AnswerPageContract first parameter throws
        // ClassCastException, and each call creates a new presenter.
        return new NumericSliderPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
