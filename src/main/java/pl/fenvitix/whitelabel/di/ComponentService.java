package pl.fenvitix.whitelabel.di;

import android.content.Context;

import pl.fenvitix.whitelabel.app.ServiceLocator;

/**
 * The name some activities use for ServiceLocator: the component of a context is the system
 * service registered under SERVICE_NAME in its Mortar scope.
 */
public final class ComponentService {

    public static final String SERVICE_NAME = ServiceLocator.serviceName;

    private ComponentService() {
    }

    public static <T> T getService(Context context) {
        return ServiceLocator.getService(context);
    }
}
