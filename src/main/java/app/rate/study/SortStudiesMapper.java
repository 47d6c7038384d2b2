package app.rate.study;

import java.util.List;

public final class SortStudiesMapper<T, R> implements a0.b.u.c {
    public static final SortStudiesMapper INSTANCE = new SortStudiesMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        ReadStatusComparator readStatusComparator = new ReadStatusComparator<>();
        // Read status decides first. Studies with equal read status fall back to the newest
        // received date.
        return b0.n.g.a(list, new ReceivedDateTieBreaker(readStatusComparator));
    }
}
