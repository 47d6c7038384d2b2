/*
 * Supplies Koin with a RegistrationPresenter. invoke first rejects a null scope or null
 * parameters, then resolves ExportRepository from the scope and passes it to the presenter.
 */
package app.di;

import app.domain.repository.ExportRepository;
import app.ui.registration.RegistrationPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a RegistrationPresenter backed by the ExportRepository from the scope. The params object
 * must be non-null, though nothing in it is used.
 */
public final class RegistrationPresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final RegistrationPresenterDefinition INSTANCE = new RegistrationPresenterDefinition();

    public RegistrationPresenterDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // A null scope makes Intrinsics.checkNotNullParameter throw a NullPointerException naming
        // "$receiver".
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // A null parameters object fails the same way, naming "it".
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // ExportRepository must be resolvable here; the same type also feeds
        // ProfilePresenterDefinition and WizardPresenterDefinition.
        return new RegistrationPresenter((ExportRepository) scope.get(Reflection.getOrCreateKotlinClass(ExportRepository.class), null, null));
    }
}
