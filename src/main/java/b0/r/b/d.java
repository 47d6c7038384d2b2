package b0.r.b;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 under the name the decompiled code uses; {@code a(p1, p2, p3)} is invoke.
 */
public interface d extends Function3<Object, Object, Object, Object> {
    Object a(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return a(p1, p2, p3);
    }
}
