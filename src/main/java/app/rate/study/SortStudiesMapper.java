/*
 * Sorting step in StoreStudyMapper's chain. It returns a new list with unread studies first and,
 * among studies with equal read status, the most recently received first.
 */
package app.rate.study;

import java.util.List;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class SortStudiesMapper<T, R> implements Function {
    public static final SortStudiesMapper INSTANCE = new SortStudiesMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        ReadStatusComparator readStatusComparator = new ReadStatusComparator<>();
        return CollectionsKt.sortedWith(list, new ReceivedDateTieBreaker(readStatusComparator));
    }
}
