/*
 * Koin definition for the home presenter. It checks that both the scope and the parameters are
 * non-null, then resolves ExportRepository from the scope and builds a new HomePresenter around it
 * on each call.
 */
package app.di;

import app.domain.repository.ExportRepository;
import app.home.presenter.HomePresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a HomePresenter backed by the ExportRepository from the scope. The params object must be
 * non-null, though nothing in it is used.
 */
public final class HomePresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Stateless, so one instance serves every registration.
     */
    public static final HomePresenterDefinition INSTANCE = new HomePresenterDefinition();

    public HomePresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        // A receiver of any other type throws ClassCastException here, before the null checks run.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) params;
        // A null scope makes checkNotNullParameter throw NullPointerException naming $receiver, so
        // throw null is not reached.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Parameters are only checked for null, reported as it.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // If ExportRepository cannot be resolved, the lookup throws and no presenter is made.
        return new HomePresenter((ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null));
    }
}
