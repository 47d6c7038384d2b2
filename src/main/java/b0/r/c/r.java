package b0.r.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin's Reflection under the name the decompiled code calls: {@code a(Class)} is
 * getOrCreateKotlinClass.
 */
public final class r {
    private r() {
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
