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
        return new RegistrationPresenter((ExportRepository) scope.a(r.a(ExportRepository.class), null, null));
    }
}
