/*
 * Describes one profile image cell, holding its layout resource, image key, editable flag and two
 * boolean BehaviorSubjects for enabled and selected state, and turns itself into a Dagger
 * component for that cell. convert builds UserProfileImageComponent under the parent
 * UserProfileComponent with a ProfileImageModule, an inner class whose provide methods read this
 * config's fields. Everything injected from that component therefore shares this config's
 * subjects, and setEnabled and setSelected reach all subscribers. Equality and hashing use only
 * imageKey and layoutRes.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;

@ScreenLayout(value = R.layout.pane_image_user_profile)
public class ProfileImageConfig
        implements Converter<UserProfileScreen.UserProfileComponent> {
    /**
     * Set once in the constructor; the module reads them on each call, so every component built
     * from this config sees the same values.
     */
    final String imageKey;
    final boolean hasLayout;
    final int layoutRes;
    final boolean editable;
    /**
     * Created holding false and then given the constructor arguments, so a new subscriber first
     * receives the argument value, since a BehaviorSubject replays its latest value.
     */
    rx.subjects.BehaviorSubject<Boolean> enabledSubject = rx.subjects.BehaviorSubject.create(false);
    rx.subjects.BehaviorSubject<Boolean> selectedSubject = rx.subjects.BehaviorSubject.create(false);

    public ProfileImageConfig(int layoutRes, String imageKey, boolean editable, boolean isEnabled, boolean isSelectedSubject) {
        this.imageKey = imageKey;
        // Derived from layoutRes: 0 gives false, and any other id gives true.
        this.hasLayout = (layoutRes != 0);
        this.layoutRes = layoutRes;
        this.editable = editable;
        this.enabledSubject.onNext(isEnabled);
        this.selectedSubject.onNext(isSelectedSubject);
    }

    @Override
    public Object convert(UserProfileScreen.UserProfileComponent parent) {
        // Each call builds a new component with a new module, but the module belongs to this
        // config, so all such components share its fields and subjects.
        return UserProfileImageComponent.builder()
                .userProfileComponent(parent)
                .profileImageModule(new ProfileImageModule())
                .build();
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEnabled(boolean enabled) {
        // Pushes to the shared subject; current subscribers react at once, and later ones receive
        // this value first.
        enabledSubject.onNext(enabled);
    }

    public void setSelected(boolean toggleButtonChecked) {
        selectedSubject.onNext(toggleButtonChecked);
    }

    public boolean isSelected() {
        // The subject always holds a value, because it starts at false and only primitives are
        // pushed into it in this class.
        return selectedSubject.getValue();
    }


    public String getImageKey() {
        return imageKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfileImageConfig that = (ProfileImageConfig) o;

        if (layoutRes != that.layoutRes) return false;
        return imageKey != null ? imageKey.equals(that.imageKey) : that.imageKey == null;

    }

    @Override
    public int hashCode() {
        int result = imageKey != null ? imageKey.hashCode() : 0;
        // Computed as 31 times the key hash plus layoutRes, using only the fields equals compares;
        // a null key counts as 0, so a null key with layoutRes 5 gives 5.
        result = 31 * result + layoutRes;
        return result;
    }

    /**
     * A non-static inner class, so it can only be created through a config instance, and it reads
     * that instance's fields on each call.
     */
    public class ProfileImageModule {

        String provideImageKey() {
            return imageKey;
        }

        int provideLayoutRes() {
            return layoutRes;
        }

        boolean provideHasLayout() {
            return hasLayout;
        }

        boolean provideEditable() {
            return editable;
        }

        /**
         * Returns the config's own subject instance, so the presenter and the config see the same
         * emissions.
         */
        rx.subjects.BehaviorSubject<Boolean> provideEnabledSubject() {
            return enabledSubject;
        }

        rx.subjects.BehaviorSubject<Boolean> provideSelectedSubject() {
            return selectedSubject;
        }

    }

    /**
     * Component contract for an image cell: it adds inject(ImageView) to the parent component and
     * satisfies the parent's methods through the forwarding defaults below.
     */
    public interface ProfileImageComponent
            extends UserProfileScreen.UserProfileComponent {
        void inject(ImageView imageView);

        // Names UserProfileImageComponent implements; the parent interfaces' own names forward to them.
        void injectApp(pl.fenvitix.whitelabel.App app);
        @Override default void inject(pl.fenvitix.whitelabel.App app) { injectApp(app); }
        void injectLocationService(pl.fenvitix.whitelabel.services.LocationService service);
        @Override default void inject(pl.fenvitix.whitelabel.services.LocationService service) { injectLocationService(service); }
        void injectGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager);
        @Override default void inject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager) { injectGalleryViewPager(pager); }
        void injectCloudMessagingService(pl.fenvitix.whitelabel.services.CloudMessagingService service);
        @Override default void inject(pl.fenvitix.whitelabel.services.CloudMessagingService service) { injectCloudMessagingService(service); }
        void injectMintService(pl.fenvitix.whitelabel.services.MintService service);
        @Override default void inject(pl.fenvitix.whitelabel.services.MintService service) { injectMintService(service); }
        org.joda.time.format.DateTimeFormatter getStickyBus();
        @Override default org.joda.time.format.DateTimeFormatter getDateFormatter() { return getStickyBus(); }
        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag();
        @Override default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() { return getLoadingFlag(); }
        /**
         * getFirstFlag and getSecondFlag are redeclared under their own names, so getDisabledFlag
         * and getActiveFlag return those results directly.
         */
        @Override java.util.concurrent.atomic.AtomicBoolean getFirstFlag();
        @Override default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() { return getFirstFlag(); }
        @Override java.util.concurrent.atomic.AtomicBoolean getSecondFlag();
        @Override default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getSecondFlag(); }
        java.util.LinkedHashMap<String, String> getHeaders();
        @Override default java.util.LinkedHashMap<String, String> getZodiacMap() { return getHeaders(); }
        java.util.LinkedHashMap<String, String> getParams();
        @Override default java.util.LinkedHashMap<String, String> getEyeColorMap() { return getParams(); }
        java.util.LinkedHashMap<String, String> getQueryParams();
        @Override default java.util.LinkedHashMap<String, String> getHairColorMap() { return getQueryParams(); }
        pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter getProfilePresenter();
        @Override default pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter getPresenter4() { return getProfilePresenter(); }
        com.facebook.CallbackManager getSocialShareHelper();
        @Override default com.facebook.CallbackManager getFacebookManager() { return getSocialShareHelper(); }
    }
}
