package b0.r.b;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name the decompiled code uses; {@code a()} is invoke().
 */
public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
