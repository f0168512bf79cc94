/*
 * Assigns MapActivityView's package-private screenComponent field directly.
 */
package pl.fenvitix.whitelabel.activity.map;

public final class MapActivityViewInjector {
    public static void injectComponent(MapActivityView instance, MapScreen screenComponent) {
        instance.screenComponent = screenComponent;
    }
}
