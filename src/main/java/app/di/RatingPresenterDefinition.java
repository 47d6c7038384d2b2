package app.di;

import app.rate.repository.PreferencesRepository;
import app.rating.RatingPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link RatingPresenter}.
 */
public final class RatingPresenterDefinition extends Lambda implements Function2 {
    public static final RatingPresenterDefinition INSTANCE = new RatingPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        return new RatingPresenter((PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }

    public RatingPresenterDefinition() {
        super(2);
    }
}
