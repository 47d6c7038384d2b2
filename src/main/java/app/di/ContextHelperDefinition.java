package app.di;

import app.storage.prefs.DynamicLinkPrefs;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;

public final class ContextHelperDefinition extends j implements c {
    public static final ContextHelperDefinition INSTANCE = new ContextHelperDefinition();

    public ContextHelperDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        if (scope == null) {
            i.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.a("it");
            throw null;
        }
        // DynamicLinkPrefs is built from the scope's Android context. Caller
        // parameters are checked for null only.
        return new DynamicLinkPrefs(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
    }
}
