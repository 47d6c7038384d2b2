package b0.t;

import kotlin.reflect.KProperty;

/**
 * Kotlin's KProperty under the name the decompiled code uses.
 */
public interface f extends KProperty {
}
