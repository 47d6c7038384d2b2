package app.rate.study;

import app.rate.data.mapper.ListDomainMapper;

import java.util.List;

public final class StudyListToSingleMapper<T, R> implements a0.b.u.c {
    public static final StudyListToSingleMapper INSTANCE = new StudyListToSingleMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Hands the list to z.i.a.a.r0.a_2.a, the same call getStudies uses.
        return ListDomainMapper.INSTANCE.apply(list);
    }
}
