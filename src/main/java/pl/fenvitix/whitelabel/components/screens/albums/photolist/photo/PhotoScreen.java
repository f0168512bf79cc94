package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListModule.PhotoListComponent;

/**
 * The layout given here is also what PhotoViewModel returns as its view type.
 */
@ScreenLayout(R.layout.pane_photo)
public class PhotoScreen implements Converter<PhotoListComponent> {
    @Override
    public Object convert(PhotoListComponent component) {
        // The photo component is built with the list component as its parent, so it sees that
        // component's bindings as well.
        return PhotoComponentImpl.builder()
                .setParentComponent(component)
                .setModule(new PhotoModule())
                .build();
    }

    /**
     * Cast target in PhotoView's constructor. The service registered for the view's context must
     * implement this.
     */
    public interface PhotoComponent extends PhotoListComponent {
        void inject(PhotoView view);
    }

    public class PhotoModule {
    }
}
