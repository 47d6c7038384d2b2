package app.di;

import app.domain.usecase.ReportsUseCase;
import app.history.AnswersHistoryPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link AnswersHistoryPresenter} from the first definition parameter.
 */
public final class AnswersHistoryPresenterDefinition extends Lambda implements Function2 {
    public static final AnswersHistoryPresenterDefinition INSTANCE = new AnswersHistoryPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters params = (DefinitionParameters) o1;
        return new AnswersHistoryPresenter(
                ((Number) params.component1()).intValue(),
                (ReportsUseCase) scope.get(Reflection.getOrCreateKotlinClass(ReportsUseCase.class), null, null));
    }

    public AnswersHistoryPresenterDefinition() {
        super(2);
    }
}
