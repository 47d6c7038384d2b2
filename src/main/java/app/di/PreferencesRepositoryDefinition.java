/*
 * Supplies a PreferencesRepositoryImpl to Koin: invoke takes the scope and the definition
 * parameters, looks up DynamicLinkPrefs and wraps it in a new repository.
 */
package app.di;

import app.storage.prefs.DynamicLinkPrefs;
import app.rate.study.PreferencesRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link PreferencesRepositoryImpl}.
 */
public final class PreferencesRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Shared stateless instance, so a module can register this one object instead of creating a
     * new lambda for each definition.
     */
    public static final PreferencesRepositoryDefinition INSTANCE = new PreferencesRepositoryDefinition();

    /**
     * Resolves DynamicLinkPrefs from the scope on every call, so it must be resolvable there. The
     * definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        DynamicLinkPrefs dynamicLinkPrefs =
                (DynamicLinkPrefs) scope.get(Reflection.getOrCreateKotlinClass(DynamicLinkPrefs.class), null, null);
        return new PreferencesRepositoryImpl(dynamicLinkPrefs);
    }

    public PreferencesRepositoryDefinition() {
        // Declares two arguments, the scope and the definition parameters, as invoke expects.
        super(2);
    }
}
