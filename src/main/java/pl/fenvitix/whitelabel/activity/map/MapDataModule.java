/*
 * newMapData returns a new, empty MapData on every call.
 */
package pl.fenvitix.whitelabel.activity.map;

public class MapDataModule {
    MapData newMapData() {
        return new MapData();
    }
}
