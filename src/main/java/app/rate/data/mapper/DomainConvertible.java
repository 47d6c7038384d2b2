package app.rate.data.mapper;

/**
 * Converts the data layer object into its
 * domain layer equivalent.
 */
public interface DomainConvertible<T> {
    /**
     * Called by DomainMapper and ListDomainMapper once per object being converted.
     */
    T asDomain();
}
