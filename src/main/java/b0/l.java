package b0;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the decompiled code uses: {@code l.a} is Unit.INSTANCE.
 */
public final class l {
    public static final Unit a = Unit.INSTANCE;

    private l() {
    }
}
