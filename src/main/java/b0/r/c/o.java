package b0.r.c;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin's PropertyReference1Impl under the name the decompiled code builds its delegated
 * properties with.
 */
public class o extends PropertyReference1Impl implements b0.t.f {
    public o(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
