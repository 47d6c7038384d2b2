/*
 * Supplies Koin with a StudyRepositoryImpl built on the RateApi resolved from the calling scope;
 * definition parameters are ignored.
 */
package app.di;

import app.data.remote.StudyRepositoryImpl;
import app.network.api.RateApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link StudyRepositoryImpl}.
 */
public final class StudyRepositoryDefinition extends Lambda implements Function2 {
    public static final StudyRepositoryDefinition INSTANCE = new StudyRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // Uses the same RateApi binding as the profile and survey repository definitions, so it
        // must be resolvable here.
        return new StudyRepositoryImpl((RateApi) scope.get(Reflection.getOrCreateKotlinClass(RateApi.class), null, null));
    }

    public StudyRepositoryDefinition() {
        super(2);
    }
}
