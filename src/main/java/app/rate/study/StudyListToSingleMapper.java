/*
 * Stateless RxJava step, shared as one instance, that passes a list to ListDomainMapper. Its body
 * matches ToSingleMapper, which StoreStudyMapper uses.
 */
package app.rate.study;

import app.rate.data.mapper.ListDomainMapper;

import java.util.List;
import io.reactivex.functions.Function;

public final class StudyListToSingleMapper<T, R> implements Function {
    public static final StudyListToSingleMapper INSTANCE = new StudyListToSingleMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Maps the list with ListDomainMapper.
        return ListDomainMapper.INSTANCE.apply(list);
    }
}
