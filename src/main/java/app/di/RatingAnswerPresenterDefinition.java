package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rating.single.adapter.RatingAnswerPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link RatingAnswerPresenter} from the first definition parameter.
 */
public final class RatingAnswerPresenterDefinition extends Lambda implements Function2 {
    public static final RatingAnswerPresenterDefinition INSTANCE = new RatingAnswerPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new RatingAnswerPresenter((AnswerPageContract) params.component1());
    }

    public RatingAnswerPresenterDefinition() {
        super(2);
    }
}
