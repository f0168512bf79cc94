package pl.fenvitix.whitelabel.adapters;

import android.content.Context;

import f.b_2;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class ScreenFactory {

    public ScreenFactory() {
    }

    public b_2 createComponent(Context context,
                           String screenName,
                           Object screen) {
        b_2 parentScope =
                b_2.a(context);
        return resolveComponent(parentScope,
                screenName,
                screen);
    }

    public b_2 resolveComponent(
            b_2 scope,
            String screenName,
            Object screen) {
        b_2 screenScope =
                scope.c(screenName);
        // An existing scope with this name is returned as-is, and convert is not called.
        if (screenScope != null) {
            return screenScope;
        }
        Converter factory;
        // Screens must implement Converter. The message names ComponentFactory.
        if (!(screen instanceof Converter)) {
            throw new IllegalStateException("Path must implement ComponentFactory");
        }
        factory = (Converter) screen;
        // The parent's service under ServiceLocator.serviceName is passed to convert, and the
        // result is stored under the same name in the new scope.
        Object component = factory.convert(scope.b(ServiceLocator.serviceName));
        return scope.d()
                .a(ServiceLocator.serviceName , component)
                .a(screenName);
    }

}
