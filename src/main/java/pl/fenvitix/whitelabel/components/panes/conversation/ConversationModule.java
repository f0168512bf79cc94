/*
 * Wires the conversation pane's dependencies. convert pairs a profile screen's ProfileComponent
 * with a fresh ConversationProviders to build a ConversationPaneComponent. The providers create
 * the pane's chat colors, message list, camera and picture file paths, empty-state item and status
 * text, and the *Factory classes wrap them. ConversationSubcomponent and ConversationPaneEntries
 * layer default methods over the inherited component interface, so several names for one binding
 * or injection resolve to a single implemented method.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityView;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

@ScreenLayout(R.layout.pane_conversation)
public class ConversationModule
        implements Converter<ProfileModule.ProfileComponent> {


    @Override
    public Object convert(ProfileModule.ProfileComponent activityComponent) {
        // A new component is built on every call, each with its own ConversationProviders
        // instance, so no providers object is shared between conversions.
        return ConversationPaneComponent.builder()
                                        .setProfileComponent(activityComponent)
                                        .setConversationProviders(new ConversationProviders())
                                        .build();
    }

    /**
     * This is an inner, non-static class, so each instance holds the enclosing ConversationModule
     * and must be created from one, as convert does. Its methods are package-private and are
     * reached by the *Factory classes in this package.
     */
    public class ConversationProviders {
        Insets createChatTheme(Context context) {
            // The five colors are passed by position: black, a background resource, red, red, and
            // a foreground resource. Swapping two of them still compiles but moves a color to
            // another slot.
            return new Insets(Color.BLACK,
                              android.support.v4.content.ContextCompat.getColor(context, R.color.default_chat_background),
                              Color.RED, Color.RED,
                              android.support.v4.content.ContextCompat.getColor(context, R.color.default_chat_foreground));

        }

        List<ScreenItem> createMessageList() {
            // Returns a new, empty, mutable list on each call, so two presenters built from
            // separate calls never share messages.
            return new LinkedList<>();
        }

        File createCameraFile() {
            // Only builds a path; nothing is created on disk. Every call names the same file in
            // the public DCIM directory, so anything writing to it reuses one location.
            File dcim = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            File file = new File(dcim, "CzaterTemp.jpg");
            return file;
        }

        // Returns null when the pictures directory is not available.
        android.support.v4.util.Pair<File, File> createImagePaths(org.joda.time.format.DateTimeFormatter dateTimeFormatter) {
            File imgDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // mkdirs also returns false when the directory already exists, so its result is
            // ignored and the isDirectory check below decides.
            imgDir.mkdirs();
            // The timestamp is taken once and shared by both names, so the two always match. For
            // example, if the formatter prints T, the names are mint_t_T.jpg (small) and
            // mint_T.jpg (large).
            String timestamp = dateTimeFormatter.print(org.joda.time.DateTime.now());
            if (imgDir.isDirectory()) {
                File smallImage = new File(imgDir, "mint_t_" + timestamp + ".jpg");
                File largeImage = new File(imgDir, "mint_" + timestamp + ".jpg");
                return new android.support.v4.util.Pair<>(smallImage, largeImage);
            } else {
                return null;
            }
        }

        EmptyItem createEmptyState() {
            // The same drawable selector is passed for both EmptyItem arguments.
            return new EmptyItem(R.drawable.selector_empty_chat, R.drawable.selector_empty_chat);
        }

        String createStatusText(Context context) {
            return context.getString(R.string.conversations_status_sending);
        }

    }

    /**
     * A component implementing this interface must supply the abstract end of each forwarding
     * chain below, along with the profile activity's accessors and inject targets.
     */
    public interface ConversationSubcomponent extends ProfileModule.ProfileComponent {

        // The profile activity's bindings, which the profile screen component passes on.
        pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter();

        rx.subjects.BehaviorSubject<String> idSubject();

        rx.subjects.BehaviorSubject<Boolean> messagesSubject();

        rx.subjects.BehaviorSubject<Boolean> inboxSubject();

        rx.subjects.BehaviorSubject<pl.fenvitix.whitelabel.activity.profile.ProfileState> themeSubject();

        void inject(ProfileActivity activity);

        void inject(ProfileActivityView view);

        // Names the conversation components (ConversationPaneComponent and the VIP pane's
        // component) implement or call. Each joins the alias ring of its type (see
        // App.AppComponent): the ring's first name forwards to it and it to the ring's next name,
        // so a call to any name reaches the one a component implements.
        @Override
        default void injectProfileView(ProfileView view) { inject(view); }
        /**
         * injectProfileView and this method call each other. If an implementor overrides neither,
         * a call recurses until StackOverflowError. ConversationPaneEntries overrides this one,
         * giving the path injectProfileView → inject(ProfileView) → injectProfileViewEntry.
         */
        default void inject(ProfileView view) { injectProfileView(view); }

        @Override
        default ProfilePresenter getScreenProfilePresenter() { return getProfilePresenter(); }
        /**
         * getScreenProfilePresenter → getProfilePresenter → profileScreenPresenter, so both names
         * return what profileScreenPresenter returns.
         */
        default ProfilePresenter getProfilePresenter() { return profileScreenPresenter(); }

        @Override
        default EventBus getSessionComponent() { return eventBus(); }

        @Override
        default DateTimeFormatter getDateTimeFormatter() { return getEventBus(); }
        /**
         * Both defaults end at dateFormatter, so getDateTimeFormatter, getEventBus and
         * dateFormatter return the same formatter.
         */
        default DateTimeFormatter getEventBus() { return dateFormatter(); }

        @Override
        default TaggedLogger getLogger() { return getAppUtils(); }
        default TaggedLogger getAppUtils() { return getImageLoader16(); }

        @Override
        default SharedCore getSharedCore() { return getAnalytics3(); }
        default SharedCore getAnalytics3() { return core(); }

        @Override
        default SharedUser getSharedUser() { return getAnalyticsConfig(); }
        default SharedUser getAnalyticsConfig() { return getApiSettings(); }

        @Override
        default AtomicBoolean getEnabledFlag() { return getLoadingFlag(); }
        /**
         * Two separate AtomicBoolean chains exist: getEnabledFlag ends at activeFlag, while
         * getActiveFlag ends at booleanFlag3. So getActiveFlag does not return activeFlag().
         */
        default AtomicBoolean getLoadingFlag() { return activeFlag(); }

        @Override
        default AtomicBoolean getActiveFlag() { return getFlagTwo(); }
        default AtomicBoolean getFlagTwo() { return booleanFlag3(); }

        @Override
        default ErrorHandler getErrorHandler() { return getSecurity(); }
        default ErrorHandler getSecurity() { return errorHandler(); }

        @Override
        default AnalyticsTracker getAnalyticsTracker() { return getSession(); }
        default AnalyticsTracker getSession() { return analyticsTracker(); }

        @Override
        default LinkedHashMap<String, String> getZodiacMap() { return getHeaders(); }
        /**
         * The three LinkedHashMap chains end at different accessors: getZodiacMap at ageFilters,
         * getEyeColorMap at getAddressMap, and getHairColorMap at distanceFilter. All share one
         * type, so a swapped pairing still compiles.
         */
        default LinkedHashMap<String, String> getHeaders() { return ageFilters(); }

        @Override
        default LinkedHashMap<String, String> getEyeColorMap() { return getParams(); }
        default LinkedHashMap<String, String> getParams() { return getAddressMap(); }

        @Override
        default LinkedHashMap<String, String> getHairColorMap() { return getCache(); }
        default LinkedHashMap<String, String> getCache() { return distanceFilter(); }

        @Override
        default TreeNavigator getNavigator() { return navigator(); }
        /**
         * navigator forwards to getTreeNavigator, so getNavigator returns the same object.
         */
        default TreeNavigator navigator() { return getTreeNavigator(); }
    }

    /**
     * The injection entry names ConversationPaneComponent implements, each reached from the name
     * ConversationSubcomponent declares for it.
     */
    public interface ConversationPaneEntries extends ConversationSubcomponent {
        /**
         * This method has no default; the implementing component supplies it directly.
         * ConversationView's constructor reaches it through ServiceLocator.
         */
        void inject(ConversationView view);

        void injectApp(App app);

        @Override
        default void inject(App app) { injectApp(app); }

        void injectLocationService(LocationService service);

        @Override
        default void inject(LocationService service) { injectLocationService(service); }

        void injectGalleryPager(ActivityGalleryViewPager pager);

        @Override
        default void inject(ActivityGalleryViewPager pager) { injectGalleryPager(pager); }

        void injectCloudMessagingService(CloudMessagingService service);

        @Override
        default void inject(CloudMessagingService service) { injectCloudMessagingService(service); }

        void injectMintService(MintService service);

        @Override
        default void inject(MintService service) { injectMintService(service); }

        void injectScopedActivity(ScopedActivity activity);

        @Override
        default void inject(ScopedActivity activity) { injectScopedActivity(activity); }

        void injectScreenTransition(ScreenTransition view);

        @Override
        default void inject(ScreenTransition view) { injectScreenTransition(view); }

        void injectProfileActivityEntry(ProfileActivity activity);

        /**
         * This and inject(ProfileActivityView) turn ConversationSubcomponent's abstract
         * declarations into forwarders to the *Entry methods.
         */
        @Override
        default void inject(ProfileActivity activity) { injectProfileActivityEntry(activity); }

        void injectProfileActivityViewEntry(ProfileActivityView view);

        @Override
        default void inject(ProfileActivityView view) { injectProfileActivityViewEntry(view); }

        void injectProfileViewEntry(ProfileView view);

        /**
         * Replaces the default that called injectProfileView, which ends the two-way forwarding
         * defined in ConversationSubcomponent.
         */
        @Override
        default void inject(ProfileView view) { injectProfileViewEntry(view); }
    }
}
