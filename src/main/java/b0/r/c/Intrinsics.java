package b0.r.c;

/**
 * Kotlin's Intrinsics under the half-renamed name some decompiled files import; the members are
 * those of {@link i}.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void a(String parameterName) {
        i.a(parameterName);
    }

    public static void a(Object value, String expression) {
        i.a(value, expression);
    }

    public static void a() {
        i.a();
    }

    public static void b(String propertyName) {
        i.b(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return i.a(first, second);
    }
}
