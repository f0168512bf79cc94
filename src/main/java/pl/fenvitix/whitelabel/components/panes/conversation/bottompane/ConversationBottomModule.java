/*
 * Builds the dependency graph for the conversation bottom pane on top of a profile component.
 * convert wraps the incoming profile component and pairs it with a fresh
 * ConversationBottomProvidesModule. That module supplies the chat colours, an empty status list,
 * timestamped photo files, a temp photo path, the empty-state art and the sending label.
 * ConversationBottomComponent exposes each dependency under two or more names that call each
 * other, so an implementation only has to supply one name per group. Generated then routes
 * inherited inject overloads to distinctly named abstract methods.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileInjection;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;

@ScreenLayout(value = R.layout.pane_conversation_bottom)
public class ConversationBottomModule implements
    Converter<ProfileModule.ProfileComponent> {

  @Override
  public Object convert(final ProfileModule.ProfileComponent profileComponent) {
    // The argument must really be a ProfileModule.DI, or the cast throws ClassCastException. Each
    // call creates a new ConversationBottomProvidesModule, so two conversions never share one
    // module instance.
    return ConversationBottomComponentImpl
        .builder()
        .profileComponent(new ProfileInjection.ProfileComponent((ProfileModule.DI) profileComponent))
        .module(new ConversationBottomProvidesModule())
        .build();
  }

  /**
   * This is a non-static inner class, so each instance holds a reference to its enclosing
   * ConversationBottomModule and can only be created through one, as convert does.
   */
  public class ConversationBottomProvidesModule {

    Insets provideChatColors(
        final Context context) {
      // Argument order follows the Insets constructor: black, the default chat background, red
      // twice, then the default chat foreground. The two resource colours are read from the given
      // Context on every call.
      return new Insets(
          Color.BLACK,
          ContextCompat.getColor(context, R.color.default_chat_background),
          Color.RED,
          Color.RED,
          ContextCompat.getColor(context, R.color.default_chat_foreground));
    }

    List<ScreenItem> provideMessageStatuses() {
      // Every call returns a new, empty, mutable LinkedList, so lists from separate calls never
      // share contents.
      return new LinkedList<>();
    }

    Pair<File, File> provideImageFiles(final org.joda.time.format.DateTimeFormatter clock) {
      final File picturesDir = Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_PICTURES);
      // The mkdirs result is not checked; the isDirectory test below decides instead, which covers
      // both an already existing directory and a failed creation.
      picturesDir.mkdirs();
      // One timestamp names both files so they pair up: a formatter printing 123 yields
      // mint_t_123.jpg and mint_123.jpg in the pictures directory.
      final String timeStamp = clock.print(org.joda.time.DateTime.now());
      if (picturesDir.isDirectory()) {
        return new Pair<>(
            new File(picturesDir, "mint_t_" + timeStamp + ".jpg"),
            new File(picturesDir, "mint_" + timeStamp + ".jpg"));
      } else {
        // Null is returned when the pictures directory is absent and could not be made;
        // ProvideImageFilesFactory passes this result through Preconditions.checkNotNull, which
        // then throws.
        return null;
      }
    }

    File provideCacheDir() {
      // Unlike provideImageFiles, nothing here creates or checks the DCIM directory, and the file
      // name is constant, so every call points at the same CzaterTemp.jpg.
      final File storageDir = Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DCIM);
      return new File(storageDir, "CzaterTemp.jpg");
    }

    EmptyItem provideEmptyState() {
      return new EmptyItem(R.drawable.selector_empty_chat,
          R.drawable.selector_empty_chat);
    }

    String provideSendingStatus(
        final Context context) {
      // The label is read from resources on each call, so it follows the Context's current
      // configuration.
      return context.getString(R.string.conversations_status_sending);
    }
  }

  /**
   * Most defaults below form rings in which each name calls the next and the last calls the first.
   * An implementation must override at least one name in each ring, or any call on that ring
   * recurses until StackOverflowError.
   */
  public interface ConversationBottomComponent extends
      ProfileModule.ProfileComponent {

    /**
     * ConversationBottomView's constructor calls this; it forwards to the abstract inject overload
     * for the view.
     */
    default void injectView(final ConversationBottomView view) {
      inject(view);
    }

    /**
     * This forms a two-name ring with getConversationBottomPresenter: if only that one is
     * implemented, getPresenter5 returns its value in one hop.
     */
    default ConversationBottomPresenter getPresenter5() {
      return getConversationBottomPresenter();
    }

    // Names the generated bottom pane component and the components built on it (message, image,
    // progress) implement and call, joined to the rings of the interfaces above: each chain
    // reaches whichever of its names a component implements.
    void inject(ConversationBottomView view);

    default ConversationBottomPresenter getConversationBottomPresenter() {
      return getPresenter5();
    }

    /**
     * These inject overloads are abstract, so the concrete component has to implement each of them
     * itself.
     */
    void inject(pl.fenvitix.whitelabel.activity.profile.ProfileActivity activity);

    void inject(pl.fenvitix.whitelabel.activity.profile.ProfileActivityView view);

    void inject(pl.fenvitix.whitelabel.components.screens.profile.ProfileView view);

    /**
     * Routes the inherited injectProfileView name onto the abstract ProfileView overload above.
     */
    @Override
    default void injectProfileView(pl.fenvitix.whitelabel.components.screens.profile.ProfileView view) {
      inject(view);
    }

    /**
     * This uses the same two-name ring pattern as the presenter pair above; each subject pair
     * below follows it too.
     */
    default pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter() {
      return getProfilePresenter();
    }

    default pl.fenvitix.whitelabel.activity.profile.ProfilePresenter getProfilePresenter() {
      return presenter();
    }

    default rx.subjects.BehaviorSubject<String> idSubject() {
      return getIdSubject();
    }

    default rx.subjects.BehaviorSubject<String> getIdSubject() {
      return idSubject();
    }

    default rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
      return getMessagesSubject();
    }

    default rx.subjects.BehaviorSubject<Boolean> getMessagesSubject() {
      return messagesSubject();
    }

    default rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
      return getInboxSubject();
    }

    default rx.subjects.BehaviorSubject<Boolean> getInboxSubject() {
      return inboxSubject();
    }

    default rx.subjects.BehaviorSubject<pl.fenvitix.whitelabel.activity.profile.ProfileState> themeSubject() {
      return getThemeSubject();
    }

    default rx.subjects.BehaviorSubject<pl.fenvitix.whitelabel.activity.profile.ProfileState> getThemeSubject() {
      return themeSubject();
    }

    default pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter profilePresenter() {
      return getScreenProfilePresenter();
    }

    /**
     * Giving a parent-declared method a default body here closes its ring, so the parent's
     * abstract declaration no longer forces implementers to write it.
     */
    @Override
    default pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter getScreenProfilePresenter() {
      return profilePresenter();
    }

    @Override
    default rx.subjects.BehaviorSubject<pl.fenvitix.whitelabel.models.rest.UserInfo> userInfoSubject() {
      return getUserInfoSubject();
    }

    default rx.subjects.BehaviorSubject<pl.fenvitix.whitelabel.models.rest.UserInfo> getUserInfoSubject() {
      return userInfoSubject();
    }

    @Override
    default rx.subjects.BehaviorSubject<Boolean> flagSubject() {
      return getFlagSubject();
    }

    default rx.subjects.BehaviorSubject<Boolean> getFlagSubject() {
      return flagSubject();
    }

    // The app event bus.
    @Override
    default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
      return getEventBus();
    }

    /**
     * This is a three-name ring with getSessionComponent and getSharedEventBus; implementing any
     * one of them serves all three.
     */
    default pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
      return getSharedEventBus();
    }

    default pl.fenvitix.whitelabel.bus.EventBus getSharedEventBus() {
      return getSessionComponent();
    }

    @Override
    default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
      // Unlike the rings, this is a straight chain: getDateTimeFormatter to getClock to
      // getIoScheduler to dateFormatter. dateFormatter is not declared in this interface and is
      // where the value comes from.
      return getClock();
    }

    default org.joda.time.format.DateTimeFormatter getClock() {
      return getIoScheduler();
    }

    default org.joda.time.format.DateTimeFormatter getIoScheduler() {
      return dateFormatter();
    }

    /**
     * The chains below have the same straight shape. They end at core, getApiSettings,
     * analyticsTracker, activeFlag, booleanFlag2, ageFilters, getAddressMap and distanceFilter,
     * which implementers must supply.
     */
    @Override
    default pl.fenvitix.whitelabel.preferences.SharedCore getSharedCore() {
      return getSettings();
    }

    default pl.fenvitix.whitelabel.preferences.SharedCore getSettings() {
      return core();
    }

    @Override
    default pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() {
      return getSessionStore();
    }

    default pl.fenvitix.whitelabel.preferences.SharedUser getSessionStore() {
      return getApiSettings();
    }

    @Override
    default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
      return getTimeProvider();
    }

    default pl.fenvitix.whitelabel.utils.AnalyticsTracker getTimeProvider() {
      return analyticsTracker();
    }

    /**
     * There are two separate AtomicBoolean chains: getEnabledFlag reaches activeFlag and
     * getDisabledFlag reaches booleanFlag2, so the two can yield different objects.
     */
    @Override
    default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
      return getFlag();
    }

    default java.util.concurrent.atomic.AtomicBoolean getFlag() {
      return getPausedFlag();
    }

    default java.util.concurrent.atomic.AtomicBoolean getPausedFlag() {
      return activeFlag();
    }

    @Override
    default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
      return getFlagTwo();
    }

    default java.util.concurrent.atomic.AtomicBoolean getFlagTwo() {
      return booleanFlag2();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getZodiacMap() {
      return getHeaders();
    }

    default java.util.LinkedHashMap<String, String> getHeaders() {
      return ageFilters();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getEyeColorMap() {
      return getParams();
    }

    default java.util.LinkedHashMap<String, String> getParams() {
      return getQueryParams();
    }

    /**
     * getEyeColorMap takes four hops before getAddressMap; adding or removing a link changes which
     * method implementers must supply.
     */
    default java.util.LinkedHashMap<String, String> getQueryParams() {
      return getCacheMap();
    }

    default java.util.LinkedHashMap<String, String> getCacheMap() {
      return getAddressMap();
    }

    @Override
    default java.util.LinkedHashMap<String, String> getHairColorMap() {
      return getHeaderMap();
    }

    default java.util.LinkedHashMap<String, String> getHeaderMap() {
      return distanceFilter();
    }

    /**
     * The bottom pane component itself: it implements the service injections under these names,
     * which the components built on it keep for private helpers.
     */
    interface Generated extends ConversationBottomComponent {

      void injectApp(pl.fenvitix.whitelabel.App app);

      /**
       * Overrides an inject overload inherited from a parent interface so that its work lands in
       * injectApp; each other inject default in Generated does the same for its service.
       */
      @Override
      default void inject(pl.fenvitix.whitelabel.App app) {
        injectApp(app);
      }

      void injectLocationService(pl.fenvitix.whitelabel.services.LocationService service);

      @Override
      default void inject(pl.fenvitix.whitelabel.services.LocationService service) {
        injectLocationService(service);
      }

      void injectGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager);

      @Override
      default void inject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager) {
        injectGalleryViewPager(pager);
      }

      void injectCloudMessagingService(pl.fenvitix.whitelabel.services.CloudMessagingService service);

      @Override
      default void inject(pl.fenvitix.whitelabel.services.CloudMessagingService service) {
        injectCloudMessagingService(service);
      }

      void injectMintService(pl.fenvitix.whitelabel.services.MintService service);

      @Override
      default void inject(pl.fenvitix.whitelabel.services.MintService service) {
        injectMintService(service);
      }
    }
  }

}
