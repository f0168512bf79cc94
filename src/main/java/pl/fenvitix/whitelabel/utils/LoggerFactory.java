package pl.fenvitix.whitelabel.utils;

/**
 * A single shared factory. Every a() or createLogger() call returns a new TaggedLogger.
 */
public final class LoggerFactory implements b.a.b_2<TaggedLogger> {

    private static final LoggerFactory INSTANCE = new LoggerFactory();

    @Override
    public TaggedLogger a() {
        return createLogger();
    }

    public TaggedLogger createLogger() {
        return new TaggedLogger();
    }

    public static b.a.b_2<TaggedLogger> getInstance() {
        return INSTANCE;
    }
}
