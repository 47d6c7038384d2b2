package app.di;

import app.domain.repository.ExportRepository;
import app.profile.presenter.ProfilePresenter;
import b0.r.b.c;
import b0.r.c.j;
import b0.r.c.r;

import org.koin.core.scope.Scope;

/**
 * Builds a ProfilePresenter backed by the ExportRepository from the scope.
 */
public final class ProfilePresenterDefinition extends j implements c {
    public static final ProfilePresenterDefinition INSTANCE = new ProfilePresenterDefinition();

    public ProfilePresenterDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        return new ProfilePresenter((ExportRepository) scope.get(r.a(ExportRepository.class), null, null));
    }
}
