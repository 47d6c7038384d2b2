package b0.v;

import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt under the name the decompiled code calls.
 */
public final class f {
    private f() {
    }

    /** isBlank */
    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence c(String text) {
        return StringsKt.trim(text);
    }

    /** lastIndexOf(String) with the default start and case */
    public static int b(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    /** lastIndexOf(char) with the default start and case */
    public static int b(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }
}
