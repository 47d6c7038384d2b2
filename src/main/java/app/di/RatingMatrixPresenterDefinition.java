package app.di;

import app.choice.listener.RatingMatrixPresenter;
import app.rate.page.answer.AnswerPageContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link RatingMatrixPresenter} from the first definition parameter.
 */
public final class RatingMatrixPresenterDefinition extends Lambda implements Function2 {
    public static final RatingMatrixPresenterDefinition INSTANCE = new RatingMatrixPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new RatingMatrixPresenter((AnswerPageContract) params.component1());
    }

    public RatingMatrixPresenterDefinition() {
        super(2);
    }
}
