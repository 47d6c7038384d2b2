package b0.n;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's CollectionsKt under the name the decompiled code calls.
 */
public final class g {
    private g() {
    }

    /** sortedWith */
    public static List a(Iterable list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    /** toList */
    public static List a(Iterable list) {
        return CollectionsKt.toList(list);
    }

    /** toMutableList */
    public static List a(Collection list) {
        return CollectionsKt.toMutableList(list);
    }

    /** joinToString with the default prefix, postfix, limit, truncation and transform */
    public static String a(Iterable list, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionsKt.joinToString(list, separator, "", "", -1, "...", null);
    }
}
