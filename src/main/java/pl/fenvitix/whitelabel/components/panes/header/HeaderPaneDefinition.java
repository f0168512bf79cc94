/*
 * Acts as the Flow key for the header pane, tied to the pane_header layout. It turns the
 * activity's component into the header's own component by building DaggerHeaderComponent from the
 * parent component and a HeaderPaneModule. HeaderPaneComponent adds injection for HeaderView and
 * routes the parent interface's methods to the method names the generated component implements.
 * The same object therefore serves wherever an activity component is expected.
 */
package pl.fenvitix.whitelabel.components.panes.header;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.pane_header)
public class HeaderPaneDefinition extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    /**
     * Receives the enclosing activity component and builds a new header component from it on each
     * call.
     */
    @Override
    public Object convert(ScopedActivity.ActivityComponent parentComponent) {
        return DaggerHeaderComponent.builder()
                .module(parentComponent)
                .addCompatModule(new HeaderPaneModule())
                .build();
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing HeaderPaneDefinition; convert
     * supplies it implicitly through this.
     */
    public class HeaderPaneModule {}

    public interface HeaderPaneComponent extends ScopedActivity.ActivityComponent {
        /**
         * Called from HeaderView's constructor after it casts the looked-up service to this
         * interface.
         */
        void inject(HeaderView view);

        // Inject names DaggerHeaderComponent implements for the parent interface's inject methods.
        void injectApp(pl.fenvitix.whitelabel.App app);

        void injectLocationService(pl.fenvitix.whitelabel.services.LocationService service);

        void injectGalleryPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager);

        void injectCloudMessagingService(pl.fenvitix.whitelabel.services.CloudMessagingService service);

        void injectMintService(pl.fenvitix.whitelabel.services.MintService service);

        /**
         * These default bodies mean the generated class only implements the injectX names, while
         * callers typed as the parent interface still reach them through inject.
         */
        @Override
        default void inject(pl.fenvitix.whitelabel.App app) {
            injectApp(app);
        }

        @Override
        default void inject(pl.fenvitix.whitelabel.services.LocationService service) {
            injectLocationService(service);
        }

        @Override
        default void inject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager) {
            injectGalleryPager(pager);
        }

        @Override
        default void inject(pl.fenvitix.whitelabel.services.CloudMessagingService service) {
            injectCloudMessagingService(service);
        }

        @Override
        default void inject(pl.fenvitix.whitelabel.services.MintService service) {
            injectMintService(service);
        }

        // Getter names the generated component implements, joined to the parent interface's rings.
        org.joda.time.format.DateTimeFormatter provideEventBus();

        pl.fenvitix.whitelabel.utils.TaggedLogger provideSessionManager();

        io.realm.Realm provideRealm();

        pl.fenvitix.whitelabel.utils.AvatarUrls provideAnalytics();

        com.bumptech.glide.load.model.Headers provideImageLoader();

        pl.fenvitix.whitelabel.utils.AnalyticsTracker provideUserSession();

        /**
         * Each parent getter returns whatever its paired provide method returns; nothing is cached
         * in these defaults.
         */
        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
            return provideEventBus();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return provideSessionManager();
        }

        @Override
        default io.realm.Realm getRealmConfig() {
            return provideRealm();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.AvatarUrls getAvatarUrls() {
            return provideAnalytics();
        }

        @Override
        default com.bumptech.glide.load.model.Headers getHeadersProvider() {
            return provideImageLoader();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
            return provideUserSession();
        }
    }

}
