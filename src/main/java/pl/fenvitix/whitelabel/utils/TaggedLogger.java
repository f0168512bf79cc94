package pl.fenvitix.whitelabel.utils;

/**
 * Tags each message with the runtime class name of the object passed, so a subclass logs under its
 * own name. The object must not be null.
 */
public class TaggedLogger {

    /**
     * Package-private, so instances come from LoggerFactory.
     */
    TaggedLogger() {
    }

    public void info(Object obj, String text) {
        Log2.info(obj.getClass().getName(), text);
    }

    public void debug(Object obj, String text) {
        Log2.debug(obj.getClass().getName(), text);
    }

    /**
     * Log2 has no debug level with a throwable, so the throwable is appended to the text.
     */
    public void debug(Object obj, String text, Throwable throwable) {
        Log2.debug(obj.getClass().getName(), text + ": " + throwable);
    }

    public void error(Object object, String text) {
        Log2.error(object.getClass().getName(), text, null);
    }

    public void error(Object object, String text, Throwable throwable) {
        Log2.error(object.getClass().getName(), text, throwable);
    }

    public void warning(Object object, String text) {
        Log2.warning(object.getClass().getName(), text);
    }

    public void verbose(Object object, String text) {
        Log2.verbose(object.getClass().getName(), text);
    }

    /**
     * Name the header and empty panes log under: a plain message at debug level.
     */
    public void log(Object object, String text) {
        debug(object, text);
    }

    /**
     * Name the header and empty panes log failures under: same as error(object, text, throwable).
     */
    public void log(Object object, String text, Throwable throwable) {
        error(object, text, throwable);
    }
}
