/*
 * Supplies Koin with a SemanticSliderPresenter tied to the answer page passed as the first
 * definition parameter; the scope plays no part.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.question.option.SemanticSliderPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link SemanticSliderPresenter} for the answer page given as the first parameter.
 */
public final class SemanticSliderPresenterDefinition extends Lambda implements Function2 {
    public static final SemanticSliderPresenterDefinition INSTANCE = new SemanticSliderPresenterDefinition();

    public SemanticSliderPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // A first parameter of the wrong type throws ClassCastException, and null parameters throw
        // NullPointerException before any presenter is made.
        return new SemanticSliderPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
