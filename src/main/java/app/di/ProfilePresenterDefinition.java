package app.di;

import app.domain.repository.ExportRepository;
import app.profile.presenter.ProfilePresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link ProfilePresenter}.
 */
public final class ProfilePresenterDefinition extends Lambda implements Function2 {
    public static final ProfilePresenterDefinition INSTANCE = new ProfilePresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        return new ProfilePresenter((ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null));
    }

    public ProfilePresenterDefinition() {
        super(2);
    }
}
