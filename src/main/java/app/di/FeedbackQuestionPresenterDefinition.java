package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rate.page.explain.FeedbackQuestionPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating the {@link FeedbackQuestionPresenter} from the first definition parameter.
 */
public final class FeedbackQuestionPresenterDefinition extends Lambda implements Function2 {
    public static final FeedbackQuestionPresenterDefinition INSTANCE = new FeedbackQuestionPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        DefinitionParameters params = (DefinitionParameters) o1;
        return new FeedbackQuestionPresenter((AnswerPageContract) params.component1());
    }

    public FeedbackQuestionPresenterDefinition() {
        super(2);
    }
}
