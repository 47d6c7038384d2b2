package app.di;

import app.data.remote.AttachmentUploaderImpl;
import app.network.api.RateApi;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Builds an AttachmentUploaderImpl from the RateApi resolved in the scope. The params object must
 * be non-null, but nothing in it is read.
 */
public final class SettingsRepositoryDefinition extends j implements c {
    public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

    public SettingsRepositoryDefinition() {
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
        return new AttachmentUploaderImpl((RateApi) scope.get(r.a(RateApi.class), null, null));
    }
}
