/*
 * Turns a GalleryComponent into the albums component: convert passes it and a new, empty Module to
 * DaggerAlbumsComponent's builder and returns the built component typed as Object.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity.GalleryComponent;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.Marker;

public class AlbumsComponentFactory extends flow.ClassKey implements Converter<GalleryComponent>, Marker {

    public interface Component extends GalleryComponent {
    }

    public class Module { }

    @Override
    public Object convert(GalleryComponent activityModule) {
        return DaggerAlbumsComponent.builder()
                .activityModule(activityModule)
                .module(new Module())
                .build();
    }
}
