/*
 * Creates the child dependency component for a photo tile, layered on the photo-list component.
 * The layout annotation also supplies the view type that PhotoViewModel reports. PhotoComponent
 * adds view injection and routes the parent's inject methods to distinctly named ones. PhotoView
 * casts the located service to PhotoComponent, so the object returned by convert must implement
 * it.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListModule.PhotoListComponent;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;

@ScreenLayout(R.layout.pane_photo)
public class PhotoScreen implements Converter<PhotoListComponent> {
    @Override
    public Object convert(PhotoListComponent component) {
        // Each call builds a new component around a new PhotoModule, with the parent component
        // supplying the rest of the graph.
        return PhotoComponentImpl.builder()
                .parentComponent(component)
                .setModule(new PhotoModule())
                .build();
    }

    public interface PhotoComponent extends PhotoListComponent {
        /**
         * Called from PhotoView's constructor to set its presenter.
         */
        void inject(PhotoView view);

        // PhotoComponentImpl names these inject methods after their targets; the inherited
        // inject(...) methods forward to them.
        void injectApp(App app);

        void injectLocationService(LocationService locationService);

        void injectGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager);

        void injectCloudMessagingService(CloudMessagingService cloudMessagingService);

        void injectMintService(MintService mintService);

        /**
         * These default methods satisfy the parent interface by forwarding, so an implementation
         * only has to provide the named inject methods.
         */
        @Override
        default void inject(App app) {
            injectApp(app);
        }

        @Override
        default void inject(LocationService locationService) {
            injectLocationService(locationService);
        }

        @Override
        default void inject(ActivityGalleryViewPager activityGalleryViewPager) {
            injectGalleryViewPager(activityGalleryViewPager);
        }

        @Override
        default void inject(CloudMessagingService cloudMessagingService) {
            injectCloudMessagingService(cloudMessagingService);
        }

        @Override
        default void inject(MintService mintService) {
            injectMintService(mintService);
        }
    }

    /**
     * Declares no members; the builder still receives an instance of it.
     */
    public class PhotoModule {
    }
}
