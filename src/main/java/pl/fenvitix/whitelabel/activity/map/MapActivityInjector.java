/*
 * Static setters that write MapActivity's package-private screenComponent and mapData fields
 * directly.
 */
package pl.fenvitix.whitelabel.activity.map;

public final class MapActivityInjector {
    public static void setScreenComponent(MapActivity instance, MapScreen screenComponent) {
        instance.screenComponent = screenComponent;
    }

    public static void setMapData(MapActivity instance, MapData mapData) {
        instance.mapData = mapData;
    }
}
