/*
 * Koin definition that builds a feedback question presenter for the one answer page passed in at
 * lookup.
 */
package app.di;

import app.rate.page.answer.AnswerPageContract;
import app.rate.page.explain.FeedbackQuestionPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;

/**
 * Koin definition creating a {@link FeedbackQuestionPresenter} for the answer page given as the first parameter.
 */
public final class FeedbackQuestionPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every lookup.
     */
    public static final FeedbackQuestionPresenterDefinition INSTANCE = new FeedbackQuestionPresenterDefinition();

    public FeedbackQuestionPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // The scope is never used. A first parameter that is not an AnswerPageContract throws
        // ClassCastException, while a null one passes the cast and reaches the constructor.
        return new FeedbackQuestionPresenter((AnswerPageContract) ((DefinitionParameters) parameters).component1());
    }
}
