package app.di;

import app.rate.repository.PreferencesRepository;
import app.rating.RatingPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds the RatingPresenter (the QR scanner's presenter) backed by the PreferencesRepository from
 * the scope.
 */
public final class RatingPresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final RatingPresenterDefinition INSTANCE = new RatingPresenterDefinition();

    public RatingPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        return new RatingPresenter((PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
