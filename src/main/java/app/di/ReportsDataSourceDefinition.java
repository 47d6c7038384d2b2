/*
 * Supplies Koin with a ReportsRepository built on the ProfileRepository from the calling scope;
 * definition parameters are ignored.
 */
package app.di;

import app.data.remote.ProfileRepository;
import app.rate.study.ReportsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link ReportsRepository}.
 */
public final class ReportsDataSourceDefinition extends Lambda implements Function2 {
    /**
     * Shared instance.
     */
    public static final ReportsDataSourceDefinition INSTANCE = new ReportsDataSourceDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // The ProfileRepository binding must exist in this scope, or the lookup fails before the
        // repository is constructed.
        return new ReportsRepository((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
    }

    public ReportsDataSourceDefinition() {
        super(2);
    }
}
