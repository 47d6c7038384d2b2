package app.rate.study;

import app.rate.data.mapper.ListDomainMapper;

import java.util.List;

public final class ToSingleMapper<T, R> implements a0.b.u.c {
    public static final ToSingleMapper INSTANCE = new ToSingleMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Hands the sorted list to z.i.a.a.r0.a_2.a, the same call getStudies uses.
        return ListDomainMapper.INSTANCE.apply(list);
    }
}
