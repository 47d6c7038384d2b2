package b0.r.c;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda base class under the name the decompiled code extends.
 */
public abstract class j extends Lambda<Object> {
    public j(int arity) {
        super(arity);
    }
}
