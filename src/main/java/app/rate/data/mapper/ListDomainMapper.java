/*
 * Converts a list of data-layer items into a new list of their domain equivalents, keeping their
 * order. An empty input gives an empty list.
 */
package app.rate.data.mapper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Generic mapping for any kind of list returning
 * {@link DomainConvertible} objects.
 */
public final class ListDomainMapper<T, R> implements Function<T, R> {
    public static final ListDomainMapper INSTANCE = new ListDomainMapper<>();

    @Override
    public Object apply(Object o) {
        Iterable list = (List) o;
        Collection result = new ArrayList<>(((List) o).size());
        // Each element must implement DomainConvertible, otherwise the cast throws
        // ClassCastException.
        for (DomainConvertible item : (Iterable<DomainConvertible>) list) {
            result.add(item.asDomain());
        }
        return result;
    }
}
