package app.di;

import app.rate.repository.PreferencesRepository;
import app.rating.RatingPresenter;
import b0.r.b.c;
import b0.r.c.j;
import b0.r.c.r;

import org.koin.core.scope.Scope;

/**
 * Builds the RatingPresenter (the QR scanner's presenter) backed by the PreferencesRepository from
 * the scope.
 */
public final class RatingPresenterDefinition extends j implements c {
    public static final RatingPresenterDefinition INSTANCE = new RatingPresenterDefinition();

    public RatingPresenterDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        return new RatingPresenter((PreferencesRepository) scope.get(r.a(PreferencesRepository.class), null, null));
    }
}
