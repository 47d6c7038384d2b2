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
        f0.d.b.n.a_2 scope = (f0.d.b.n.a_2) receiver;
        f0.d.b.k.a_2 parameters = (f0.d.b.k.a_2) params;
        if (scope == null) {
            i.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.a("it");
            throw null;
        }
        // DynamicLinkPrefs is built from what a0.b.x.a_2.a returns for this scope. Caller
        // parameters are checked for null only.
        return new DynamicLinkPrefs(a0.b.x.a_2.a(scope));
    }
}
