package app.di;

import app.question.ratingsmiles.RatingSmilesPresenter;
import app.rate.page.answer.AnswerPageContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link RatingSmilesPresenter} from the first definition parameter.
 */
public final class RatingSmilesPresenterDefinition extends Lambda implements Function2 {
    public static final RatingSmilesPresenterDefinition INSTANCE = new RatingSmilesPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new RatingSmilesPresenter((AnswerPageContract) params.component1());
    }

    public RatingSmilesPresenterDefinition() {
        super(2);
    }
}
