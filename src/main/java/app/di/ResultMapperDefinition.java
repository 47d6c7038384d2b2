package app.di;

import app.domain.repository.ExportRepository;
import app.ui.registration.RegistrationPresenter;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Builds a RegistrationPresenter backed by the ExportRepository from the scope. The params object
 * must be non-null, though nothing in it is used.
 */
public final class ResultMapperDefinition extends j implements c {
    public static final ResultMapperDefinition INSTANCE = new ResultMapperDefinition();

    public ResultMapperDefinition() {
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
        return new RegistrationPresenter((ExportRepository) scope.get(r.a(ExportRepository.class), null, null));
    }
}
