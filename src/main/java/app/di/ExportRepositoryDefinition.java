/*
 * Koin definition that wraps the registration repository from the scope in a new ExportRepository.
 * The login, home, forgot-password and main presenter definitions resolve that ExportRepository.
 */
package app.di;

import app.rate.repository.RegistrationRepository;
import app.domain.repository.ExportRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link ExportRepository}.
 */
public final class ExportRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final ExportRepositoryDefinition INSTANCE = new ExportRepositoryDefinition();

    /**
     * Resolves RegistrationRepository from the scope on every call, so it must be resolvable
     * there. The definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // A receiver that is not a Scope throws ClassCastException.
        Scope scope = (Scope) o;
        RegistrationRepository registrationRepository =
                (RegistrationRepository) scope.get(Reflection.getOrCreateKotlinClass(RegistrationRepository.class), null, null);
        // ExportRepository is a concrete class built here with new, and each call yields another
        // instance.
        return new ExportRepository(registrationRepository);
    }

    public ExportRepositoryDefinition() {
        super(2);
    }
}
