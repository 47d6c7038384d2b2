package b0.r.b;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 under the name the decompiled code uses; {@code a(p1, p2)} is invoke(p1, p2).
 */
public interface c extends Function2<Object, Object, Object> {
    Object a(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return a(p1, p2);
    }
}
