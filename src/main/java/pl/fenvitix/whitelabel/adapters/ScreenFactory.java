/*
 * Finds or creates the Mortar scope for a screen under a parent scope. The screen must be a
 * Converter: it turns the parent's ServiceLocator service into the new scope's service.
 */
package pl.fenvitix.whitelabel.adapters;

import android.content.Context;

import mortar.MortarScope;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class ScreenFactory {

    public ScreenFactory() {
    }

    public MortarScope createComponent(Context context,
                           String screenName,
                           Object screen) {
        // The parent is whatever scope the given context carries.
        MortarScope parentScope =
                MortarScope.getScope(context);
        return resolveComponent(parentScope,
                screenName,
                screen);
    }

    public MortarScope resolveComponent(
            MortarScope scope,
            String screenName,
            Object screen) {
        // An existing scope of that name is returned before the Converter check, so a screen that
        // is not a Converter passes when its scope already exists.
        MortarScope screenScope =
                scope.findChild(screenName);
        if (screenScope != null) {
            return screenScope;
        }
        Converter factory;
        if (!(screen instanceof Converter)) {
            throw new IllegalStateException("Path must implement ComponentFactory");
        }
        factory = (Converter) screen;
        // The new child receives the converted object under the same service name, which hides the
        // parent's service from lookups inside the child.
        Object component = factory.convert(scope.getService(ServiceLocator.serviceName));
        return scope.buildChild()
                .withService(ServiceLocator.serviceName , component)
                .build(screenName);
    }

}
