/*
 * Koin definition for the attachment uploader. invoke casts its two arguments to Koin's scope and
 * parameter types, rejects either if it is null, and only then resolves RateApi.
 */
package app.di;

import app.data.remote.AttachmentUploaderImpl;
import app.network.api.RateApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds an AttachmentUploaderImpl from the RateApi resolved in the scope. The params object must
 * be non-null, but nothing in it is read.
 */
public final class AttachmentUploaderDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Stateless shared instance.
     */
    public static final AttachmentUploaderDefinition INSTANCE = new AttachmentUploaderDefinition();

    public AttachmentUploaderDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // checkNotNullParameter throws NullPointerException naming $receiver, so the throw null
        // after it is never reached.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // The same check applies to the parameters under the name it, although they are not read
        // afterwards.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Every call makes a new AttachmentUploaderImpl. Whether the RateApi inside it is shared
        // depends on how the scope provides it.
        return new AttachmentUploaderImpl((RateApi) scope.get(Reflection.getOrCreateKotlinClass(RateApi.class), null, null));
    }
}
