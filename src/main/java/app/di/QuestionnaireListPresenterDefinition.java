/*
 * Supplies Koin with a QuestionnaireListPresenter wired to three scope dependencies: the
 * questionnaire list use case, ExportRepository and PreferencesRepository. Before any lookup,
 * invoke rejects a null scope or null definition parameters, so a failure there happens before
 * anything is resolved.
 */
package app.di;

import app.rate.repository.PreferencesRepository;
import app.domain.repository.ExportRepository;
import app.domain.usecase.QuestionnaireListUseCase;
import de.solvonix.rate.ui.home.questionnaires.QuestionnaireListPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class QuestionnaireListPresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final QuestionnaireListPresenterDefinition INSTANCE = new QuestionnaireListPresenterDefinition();

    public QuestionnaireListPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        // Both casts run before the null checks; a null passes a cast, so the checks below still
        // decide what happens on null.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // Null scope: Intrinsics.checkNotNullParameter throws a NullPointerException naming
        // "$receiver".
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Null parameters: the same failure, naming "it".
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Three dependencies are resolved from the scope in argument order:
        // QuestionnaireListUseCase, ExportRepository and PreferencesRepository. Each lookup passes
        // null for both extra arguments, and the params object is never read.
        return new QuestionnaireListPresenter((QuestionnaireListUseCase) scope.get(Reflection.getOrCreateKotlinClass(QuestionnaireListUseCase.class), null, null), (ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null), (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
