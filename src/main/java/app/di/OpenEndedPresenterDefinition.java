package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rating.ordered.detail.OpenEndedPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link OpenEndedPresenter} from the first definition parameter.
 */
public final class OpenEndedPresenterDefinition extends Lambda implements Function2 {
    public static final OpenEndedPresenterDefinition INSTANCE = new OpenEndedPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new OpenEndedPresenter((AnswerPageContract) params.component1());
    }

    public OpenEndedPresenterDefinition() {
        super(2);
    }
}
