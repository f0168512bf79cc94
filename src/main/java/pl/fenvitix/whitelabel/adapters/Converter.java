package pl.fenvitix.whitelabel.adapters;

/**
 * Interface for a class that can convert a value of one object to another.
 */
public interface Converter<T> {
    /**
     * The result is registered as the new scope's service under ServiceLocator.serviceName.
     */
    Object convert(T arg);
}
