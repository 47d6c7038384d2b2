package app.di;

import app.domain.repository.ExportRepository;
import app.home.presenter.HomePresenter;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Builds a HomePresenter backed by the ExportRepository from the scope. The params object must be
 * non-null, though nothing in it is used.
 */
public final class ScoreCalculatorDefinition extends j implements c {
    public static final ScoreCalculatorDefinition INSTANCE = new ScoreCalculatorDefinition();

    public ScoreCalculatorDefinition() {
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
        return new HomePresenter((ExportRepository) scope.a(r.a(ExportRepository.class), null, null));
    }
}
