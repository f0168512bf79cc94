package pl.fenvitix.support.util;

import android.os.Looper;

/**
 * Thread checks for code that must run on the Android main thread.
 */
public final class ThreadChecks {

    /**
     * Throws an IllegalStateException when called from any thread other than the main thread.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }

    private ThreadChecks() {
        throw new AssertionError("No instances.");
    }
}
