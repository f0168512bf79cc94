package pl.fenvitix.whitelabel.adapters;

/**
 * Interface for a class that can convert a value of one object to another.
 */
public interface Converter<T> {
    /**
     * The result is registered as the new scope's service under ServiceLocator.serviceName.
     */
    Object convert(T arg);

    /**
     * Same as convert; the names some implementations give it. An implementation that overrides
     * one of these must also implement convert by calling it.
     */
    default Object buildComponent(T arg) {
        return convert(arg);
    }

    default Object createComponent(T arg) {
        return convert(arg);
    }
}
