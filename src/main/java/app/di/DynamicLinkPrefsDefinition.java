/*
 * Koin definition for DynamicLinkPrefs. invoke casts the receiver to a Koin scope and the second
 * argument to definition parameters, throws NullPointerException if either is null, and otherwise
 * builds fresh prefs.
 */
package app.di;

import app.storage.prefs.DynamicLinkPrefs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DynamicLinkPrefsDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Stateless shared instance.
     */
    public static final DynamicLinkPrefsDefinition INSTANCE = new DynamicLinkPrefsDefinition();

    public DynamicLinkPrefsDefinition() {
        // Arity 2 tells the Lambda base that invoke takes two arguments.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // The error names $receiver, and the throw null after it is not reached.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // The same applies to the parameters, reported as it.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // DynamicLinkPrefs is built from the scope's Android context. Caller
        // parameters are checked for null only.
        return new DynamicLinkPrefs(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
    }
}
