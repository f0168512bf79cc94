/*
 * Dagger factory that returns MapDataModule.newMapData() on each get(). Preconditions.checkNotNull
 * throws with the given message if the module returns null; the shown newMapData always returns a
 * new object.
 */
package pl.fenvitix.whitelabel.activity.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapDataFactory implements Factory<MapData> {
    private final MapDataModule module;

    @Override
    public MapData get() {
        return provideMapData();
    }

    public MapDataFactory(MapDataModule module) {
        this.module = module;
    }

    public MapData provideMapData() {
        return Preconditions.checkNotNull(module.newMapData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapData> create(MapDataModule module) {
        return new MapDataFactory(module);
    }
}
