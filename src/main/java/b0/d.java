package b0;

/**
 * Kotlin's Lazy under the name the decompiled code uses.
 */
public interface d extends kotlin.Lazy<Object> {
}
