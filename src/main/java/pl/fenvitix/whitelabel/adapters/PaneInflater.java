/*
 * Builds a pane view from a Converter item. It finds or creates a child Mortar scope of the
 * container's scope, named by the item's class. A new scope gets item.convert of the parent's
 * ServiceLocator service as its own service. The layout named by the item's ScreenLayout
 * annotation is then inflated with that scope's context and appended to the container.
 */
package pl.fenvitix.whitelabel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mortar.MortarScope;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public final class PaneInflater {
    public static <T> View inflatePane(Converter item, ViewGroup paneContainer) {
        Context paneContext = paneContainer.getContext();
        final String paneComponentName = item.getClass().getName();
        // The scope is named by class alone, so every item of one class shares a scope, and
        // convert runs only when the scope does not exist yet.
        MortarScope paneComponent =
            MortarScope.findChild(paneContext, paneComponentName);
        if (paneComponent == null) {
            paneComponent = MortarScope.getScope(paneContext)
                .buildChild()
                .withService(ServiceLocator.serviceName, item.convert(ServiceLocator.getService(paneContext)))
                .build(paneComponentName);
        }

        pl.fenvitix.whitelabel.components.ScreenLayout paneLayout =
            (pl.fenvitix.whitelabel.components.ScreenLayout) item.getClass().getAnnotation(pl.fenvitix.whitelabel.components.ScreenLayout.class);
        // This check runs after the scope has been built, so an item without the annotation still
        // leaves its scope in place.
        if (paneLayout == null) {
                throw new IllegalStateException("Cannot inject the pane: "
                    + paneComponentName
                    + " without Layout annotation class with proper resource provided.");
        }

        LayoutInflater inflater = LayoutInflater.from(paneComponent.createContext(paneContext));
        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // then gives it the container's default layout params.
        View view = inflater.inflate(
                paneLayout.value(),
                null);
        paneContainer.addView(view);
        return view;
    }

    /**
     * Same as inflatePane; the name MainActivityPresenter calls.
     */
    public static <T> View inflate(Converter item, ViewGroup paneContainer) {
        return inflatePane(item, paneContainer);
    }
}
