package app.di;

import app.question.option.SemanticSliderPresenter;
import app.rate.page.answer.AnswerPageContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link SemanticSliderPresenter} from the first definition parameter.
 */
public final class SemanticSliderPresenterDefinition extends Lambda implements Function2 {
    public static final SemanticSliderPresenterDefinition INSTANCE = new SemanticSliderPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new SemanticSliderPresenter((AnswerPageContract) params.component1());
    }

    public SemanticSliderPresenterDefinition() {
        super(2);
    }
}
