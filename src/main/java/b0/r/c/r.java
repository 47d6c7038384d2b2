package b0.r.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin's Reflection under the name the decompiled code calls: {@code a(Class)} is
 * getOrCreateKotlinClass.
 */
public final class r {
    /** Reflection's factory: {@code a.a(property)} registers a delegated property (property1). */
    public static final Factory a = new Factory();

    private r() {
    }

    public static final class Factory {
        public kotlin.reflect.KProperty1 a(kotlin.jvm.internal.PropertyReference1 property) {
            return Reflection.property1(property);
        }
    }

    public static KClass a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
