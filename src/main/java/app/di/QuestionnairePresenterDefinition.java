/*
 * Supplies Koin with a QuestionnairePresenter for one question. The caller passes the question id
 * and number as definition parameters, and the cache data source and questionnaire list use case
 * come from the scope. All four values go straight into the presenter's constructor.
 */
package app.di;

import app.domain.usecase.CacheDataSource;
import app.domain.usecase.QuestionnaireListUseCase;
import app.rate.page.QuestionnairePresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Provides QuestionnairePresenter
 * with injected dependencies.
 */
public final class QuestionnairePresenterDefinition extends Lambda implements Function2 {
    public static final QuestionnairePresenterDefinition INSTANCE = new QuestionnairePresenterDefinition();

    /**
     * Expects two numeric parameters in this order: question id, then question number. Any Number
     * is accepted and truncated to int. Each call builds a new presenter.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DefinitionParameters params = (DefinitionParameters) o1;
        // component1 reads the first parameter. A non-Number value throws ClassCastException, and
        // a null value throws NullPointerException at intValue, both before any scope lookup. A
        // Long of 4294967301 becomes 5, since intValue keeps only the low 32 bits.
        int questionId = ((Number) params.component1()).intValue();
        // Same conversion for the second parameter; a Double of 3.9 becomes 3.
        int questionNumber = ((Number) params.component2()).intValue();
        // Both dependencies are resolved from the scope on every call, so they must be resolvable
        // there.
        CacheDataSource cacheDataSource =
                (CacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(CacheDataSource.class), null, null);
        QuestionnaireListUseCase questionnaireListUseCase =
                (QuestionnaireListUseCase) scope.get(Reflection.getOrCreateKotlinClass(QuestionnaireListUseCase.class), null, null);
        return new QuestionnairePresenter(questionId, questionNumber, cacheDataSource, questionnaireListUseCase);
    }

    /**
     * Arity 2 matches Function2: scope, then parameters.
     */
    public QuestionnairePresenterDefinition() {
        super(2);
    }
}
