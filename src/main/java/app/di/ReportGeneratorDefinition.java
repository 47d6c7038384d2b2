package app.di;

import app.rate.repository.PreferencesRepository;
import app.domain.repository.ExportRepository;
import app.domain.usecase.QuestionnaireListUseCase;
import a.a.a.a.questionnaire.QuestionnaireListPresenter;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;

public final class ReportGeneratorDefinition extends j implements c {
    public static final ReportGeneratorDefinition INSTANCE = new ReportGeneratorDefinition();

    public ReportGeneratorDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        f0.d.b.n.a_2 scope = (f0.d.b.n.a_2) receiver;
        f0.d.b.k.a_2 parameters = (f0.d.b.k.a_2) params;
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
        return new QuestionnaireListPresenter((QuestionnaireListUseCase) scope.a(r.a(QuestionnaireListUseCase.class), null, null), (ExportRepository) scope.a(r.a(ExportRepository.class), null, null), (PreferencesRepository) scope.a(r.a(PreferencesRepository.class), null, null));
    }
}
