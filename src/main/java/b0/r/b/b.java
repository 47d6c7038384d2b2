package b0.r.b;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under the name the decompiled code uses; {@code a(p)} is invoke(p).
 */
public interface b extends Function1<Object, Object> {
    Object a(Object p);

    @Override
    default Object invoke(Object p) {
        return a(p);
    }
}
