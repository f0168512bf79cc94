/*
 * Fetches an object registered under a fixed system-service name from a Context and returns it
 * cast to the type the caller expects.
 */
package pl.fenvitix.whitelabel.app;

import android.content.Context;

public final class ServiceLocator {

    public static final String serviceName = "pl.fenvitix.whitelabel.b.a";

    private ServiceLocator() {
        // Prevents instantiation
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Context appContext) {
        return (T) appContext.getSystemService(serviceName);
    }

}
