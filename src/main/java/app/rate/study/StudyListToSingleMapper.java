package app.rate.study;

import app.rate.data.mapper.ListDomainMapper;

import java.util.List;

public final class StudyListToSingleMapper<T, R> implements a0.b.u.c {
    public static final StudyListToSingleMapper INSTANCE = new StudyListToSingleMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Maps the list with ListDomainMapper.
        return ListDomainMapper.INSTANCE.apply(list);
    }
}
