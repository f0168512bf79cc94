/*
 * Maps each call to one Log2 level. log and logWithTag go to info, debug to debug, and warn and
 * logWarning to warning; error, logError, exception and the three-argument log go to error, with a
 * null throwable where none is given.
 */
package pl.fenvitix.whitelabel.utils;

/**
 * Static counterpart of TaggedLogger: each message is tagged with the runtime class name of the
 * object passed, which must not be null. Everything goes to Log2.
 */
public final class Logger {

    public static void log(Object obj, String text) {
        Log2.info(tag(obj), text);
    }

    public static void log(Object obj, String text, Throwable throwable) {
        Log2.error(tag(obj), text, throwable);
    }

    /**
     * The tag is used as given, so this overload takes no object and has no null rule.
     */
    public static void logWithTag(String tag, String text) {
        Log2.info(tag, text);
    }

    public static void debug(Object obj, String text) {
        Log2.debug(tag(obj), text);
    }

    public static void warn(Object obj, String text) {
        Log2.warning(tag(obj), text);
    }

    public static void logWarning(Object obj, String text) {
        Log2.warning(tag(obj), text);
    }

    public static void error(Object obj, String text) {
        Log2.error(tag(obj), text, null);
    }

    public static void error(Object obj, String text, Throwable throwable) {
        Log2.error(tag(obj), text, throwable);
    }

    public static void logError(Object obj, String text) {
        Log2.error(tag(obj), text, null);
    }

    public static void logError(Object obj, String text, Throwable throwable) {
        Log2.error(tag(obj), text, throwable);
    }

    public static void exception(Object obj, String text, Throwable throwable) {
        Log2.error(tag(obj), text, throwable);
    }

    /**
     * This is the fully qualified name, e.g. pl.fenvitix.whitelabel.utils.PageTransformer for a
     * PageTransformer; a null obj throws NullPointerException here.
     */
    private static String tag(Object obj) {
        return obj.getClass().getName();
    }

    private Logger() {
    }
}
