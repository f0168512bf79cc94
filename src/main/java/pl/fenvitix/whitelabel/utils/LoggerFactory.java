/*
 * Dagger factory that hands out a new TaggedLogger on each get(); get goes through a to
 * createLogger, and getInstance returns one shared factory. Being in the same package lets it call
 * TaggedLogger's package-private constructor.
 */
package pl.fenvitix.whitelabel.utils;

public final class LoggerFactory implements dagger.internal.Factory<TaggedLogger> {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    @Override
    public TaggedLogger get() {
        return a();
    }

    public TaggedLogger a() {
        return createLogger();
    }

    public TaggedLogger createLogger() {
        return new TaggedLogger();
    }

    public static dagger.internal.Factory<TaggedLogger> getInstance() {
        return INSTANCE;
    }
}
