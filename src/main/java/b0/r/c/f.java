package b0.r.c;

/**
 * Kotlin's DefaultConstructorMarker under the name the decompiled code uses: only ever passed as null.
 */
public final class f {
    private f() {
    }
}
