/*
 * Supplies a ProfilePresenter to Koin and resolves its only dependency, ExportRepository, from the
 * scope that invokes it; definition parameters are ignored.
 */
package app.di;

import app.domain.repository.ExportRepository;
import app.profile.presenter.ProfilePresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds a ProfilePresenter backed by the ExportRepository from the scope.
 */
public final class ProfilePresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final ProfilePresenterDefinition INSTANCE = new ProfilePresenterDefinition();

    public ProfilePresenterDefinition() {
        // Arity two: the scope and the definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        // The receiver must be a Koin Scope; any other object fails this cast with
        // ClassCastException.
        Scope scope = (Scope) receiver;
        return new ProfilePresenter((ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null));
    }
}
