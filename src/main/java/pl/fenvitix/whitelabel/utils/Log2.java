/*
 * Logging facade whose five methods all have empty bodies, so every message sent here, including
 * those routed through TaggedLogger, is dropped.
 */
package pl.fenvitix.whitelabel.utils;

public class Log2 {

    public static void info(String tag, String message) {
    }

    public static void error(String tag, String message, Throwable throwable) {
    }

    public static void debug(String tag, String message) {
    }

    public static void verbose(String tag, String message) {
    }

    public static void warning(String tag, String message) {
    }
}
