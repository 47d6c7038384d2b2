package app.rate.study;

import java.util.List;

public final class StudyListToSingleMapper<T, R> implements a0.b.u.c {
    public static final StudyListToSingleMapper INSTANCE = new StudyListToSingleMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Hands the list to z.i.a.a.r0.a_2.a, the same call getStudies uses.
        return z.i.a.a.r0.a_2.a(list);
    }
}
