package b0;

/**
 * Kotlin's NoWhenBranchMatchedException under the name the decompiled code throws.
 */
public final class e extends kotlin.NoWhenBranchMatchedException {
}
