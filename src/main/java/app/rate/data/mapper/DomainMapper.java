package app.rate.data.mapper;

import io.reactivex.functions.Function;

/**
 * A generic mapper for any type that implements the
 * {@link DomainConvertible} interface
 */
public final class DomainMapper<T, R> implements Function<T, R> {
    public static final DomainMapper INSTANCE = new DomainMapper<>();

    /**
     * The input must implement DomainConvertible. Any other type throws ClassCastException, and
     * null throws NullPointerException.
     */
    @Override
    public Object apply(Object o) {
        DomainConvertible convertible = (DomainConvertible) o;
        return convertible.asDomain();
    }
}
