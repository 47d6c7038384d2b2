/*
 * Last step of StoreStudyMapper's chain, after filtering and sorting. Its ListDomainMapper result
 * is what getStudies emits.
 */
package app.rate.study;

import app.rate.data.mapper.ListDomainMapper;

import java.util.List;
import io.reactivex.functions.Function;

public final class ToSingleMapper<T, R> implements Function {
    public static final ToSingleMapper INSTANCE = new ToSingleMapper<>();

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        // Maps the sorted list with ListDomainMapper.
        return ListDomainMapper.INSTANCE.apply(list);
    }
}
