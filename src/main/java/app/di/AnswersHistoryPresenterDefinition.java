/*
 * Koin definition that builds a history presenter for one questionnaire, with the id taken from
 * the lookup parameters and the ReportsUseCase resolved from the scope.
 */
package app.di;

import app.domain.usecase.ReportsUseCase;
import app.history.AnswersHistoryPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link AnswersHistoryPresenter} of one questionnaire: the first
 * parameter is the questionnaire id.
 */
public final class AnswersHistoryPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance serves every lookup.
     */
    public static final AnswersHistoryPresenterDefinition INSTANCE = new AnswersHistoryPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // The first parameter must be a Number, or the cast throws ClassCastException. A null
        // first parameter throws NullPointerException at intValue. intValue truncates, so 7.9
        // gives 7.
        int questionnaireId = ((Number) ((DefinitionParameters) o1).component1()).intValue();
        return new AnswersHistoryPresenter(questionnaireId,
                (ReportsUseCase) scope.get(Reflection.getOrCreateKotlinClass(ReportsUseCase.class), null, null));
    }

    public AnswersHistoryPresenterDefinition() {
        super(2);
    }
}
