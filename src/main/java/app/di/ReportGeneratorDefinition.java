package app.di;

import app.rate.repository.PreferencesRepository;
import app.domain.repository.ExportRepository;
import app.domain.usecase.QuestionnaireListUseCase;
import de.solvonix.rate.ui.home.questionnaires.QuestionnaireListPresenter;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ReportGeneratorDefinition extends j implements c {
    public static final ReportGeneratorDefinition INSTANCE = new ReportGeneratorDefinition();

    public ReportGeneratorDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        if (scope == null) {
            i.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.a("it");
            throw null;
        }
        // Three dependencies are resolved from the scope in argument order:
        // QuestionnaireListUseCase, ExportRepository and PreferencesRepository. Each lookup passes
        // null for both extra arguments, and the params object is never read.
        return new QuestionnaireListPresenter((QuestionnaireListUseCase) scope.get(r.a(QuestionnaireListUseCase.class), null, null), (ExportRepository) scope.get(r.a(ExportRepository.class), null, null), (PreferencesRepository) scope.get(r.a(PreferencesRepository.class), null, null));
    }
}
