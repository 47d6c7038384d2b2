package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rate.ui.numericslider.NumericSliderPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link NumericSliderPresenter} from the first definition parameter.
 */
public final class NumericSliderPresenterDefinition extends Lambda implements Function2 {
    public static final NumericSliderPresenterDefinition INSTANCE = new NumericSliderPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new NumericSliderPresenter((AnswerPageContract) params.component1());
    }

    public NumericSliderPresenterDefinition() {
        super(2);
    }
}
