package a.a.a.a.questionnaire;

/**
 * Kotlin's Intrinsics under the member names this package's decompiled code calls; each member
 * calls b0.r.c.i.
 */
final class Intrinsics {
    private Intrinsics() {
    }

    static void a(String parameterName) {
        b0.r.c.i.a(parameterName);
    }

    static void a(Object value, String expression) {
        b0.r.c.i.a(value, expression);
    }

    static void b(String propertyName) {
        b0.r.c.i.b(propertyName);
    }

    static boolean areEqual(Object first, Object second) {
        return b0.r.c.i.a(first, second);
    }
}
