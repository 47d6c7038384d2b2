package app.di;

import app.domain.repository.ExportRepository;
import app.ui.login.LoginPresenter;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Builds a LoginPresenter backed by the ExportRepository from the scope. The params object must be
 * non-null, though nothing in it is used.
 */
public final class StatsPresenterDefinition extends j implements c {
    public static final StatsPresenterDefinition INSTANCE = new StatsPresenterDefinition();

    public StatsPresenterDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        if (scope == null) {
            i.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.a("it");
            throw null;
        }
        return new LoginPresenter((ExportRepository) scope.get(r.a(ExportRepository.class), null, null));
    }
}
