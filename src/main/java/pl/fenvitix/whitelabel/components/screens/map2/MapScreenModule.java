package pl.fenvitix.whitelabel.components.screens.map2;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.map2.di.MapModule;

/**
 * Map screen, MapActivity's only key; builds its {@link MapComponentImpl} on top of the activity's
 * component.
 */
@ScreenLayout(R.layout.screen_map2)
public class MapScreenModule extends flow.ClassKey implements Converter<MapActivity.MapActivityComponent> {

    /**
     * Builds a new component on every call, with a new MapModule.
     */
    @Override
    public Object convert(MapActivity.MapActivityComponent component) {
        return MapComponentImpl.builder()
                .setMapActivityComponent(component)
                .setMapModule(new MapModule())
                .build();
    }
}
