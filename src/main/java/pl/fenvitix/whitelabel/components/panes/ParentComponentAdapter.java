/*
 * Implements each interface method it overrides by delegating to one stored parent, so a subclass
 * only adds its alias getters and still satisfies the whole ActivityComponent. Calls are forwarded
 * one to one: no caching and no null checks, and each result is whatever the parent returns at
 * call time. Scoping and object identity therefore follow the parent's rules, not this adapter's.
 * Being abstract, it is only used through a subclass.
 */
package pl.fenvitix.whitelabel.components.panes;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * The activity component a pane component depends on, passed through unchanged. The generated pane
 * components call some parent getters under names of their own; each of them subclasses this
 * adapter with those names, forwarding to the parent's getter of the same type.
 */
public abstract class ParentComponentAdapter implements ScopedActivity.ActivityComponent {
    /**
     * The only state, final and set once, so every call on one adapter reaches the same parent. A
     * null parent is not rejected here and would surface as a NullPointerException on the first
     * forwarded call.
     */
    private final ScopedActivity.ActivityComponent parent;

    /**
     * Protected because only subclasses construct it; they pass the activity component whose graph
     * the pane reuses.
     */
    protected ParentComponentAdapter(ScopedActivity.ActivityComponent parent) {
        this.parent = parent;
    }

    /**
     * Java picks among these overloads by the argument's static type at compile time, so an object
     * typed as a supertype, such as ScopedActivity, reaches that supertype's overload rather than
     * a more specific one.
     */
    @Override public void inject(App app) { parent.inject(app); }
    @Override public void inject(CloudMessagingService app) { parent.inject(app); }
    @Override public void inject(MintService app) { parent.inject(app); }
    @Override public void inject(LocationService app) { parent.inject(app); }
    @Override public void inject(ActivityGalleryViewPager app) { parent.inject(app); }
    @Override public void inject(ScopedActivity target) { parent.inject(target); }
    @Override public void inject(ConversationSheetDialog target) { parent.inject(target); }
    @Override public void inject(MenuSheetDialog target) { parent.inject(target); }
    @Override public void inject(SearchFilterDialog target) { parent.inject(target); }
    @Override public void inject(PokeOutDialogPresenter target) { parent.inject(target); }
    @Override public void inject(PokeMatchingDialog target) { parent.inject(target); }
    @Override public void inject(RestorePasswordDialog target) { parent.inject(target); }
    @Override public void inject(SetPasswordDialog target) { parent.inject(target); }
    @Override public void inject(AcceptTermsDialog target) { parent.inject(target); }
    @Override public void inject(ScreenTransition target) { parent.inject(target); }

    /**
     * Getters call the parent on every call rather than keeping a result, so a parent that returns
     * a new object per call does so through the adapter too.
     */
    @Override public EventBus getSessionComponent() { return parent.getSessionComponent(); }
    @Override public Context getContext() { return parent.getContext(); }
    @Override public NetworkMonitor getNetworkMonitor() { return parent.getNetworkMonitor(); }
    /**
     * Two getters of the same formatter type; only the method chosen tells them apart, so swapping
     * these two calls would swap the formats without any compile error.
     */
    @Override public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() { return parent.getDateTimeFormatter(); }
    @Override public org.joda.time.format.DateTimeFormatter getDateFormatter() { return parent.getDateFormatter(); }
    @Override public RetrofitService getRetrofitService() { return parent.getRetrofitService(); }
    @Override public InstagramService getInstagramService() { return parent.getInstagramService(); }
    @Override public GoogleMapsRetrofitService getGoogleMapsService() { return parent.getGoogleMapsService(); }
    @Override public TaggedLogger getLogger() { return parent.getLogger(); }
    @Override public SharedCore getSharedCore() { return parent.getSharedCore(); }
    @Override public SharedUser getSharedUser() { return parent.getSharedUser(); }
    @Override public Realm getRealmConfig() { return parent.getRealmConfig(); }
    @Override public AvatarUrls getAvatarUrls() { return parent.getAvatarUrls(); }
    @Override public com.bumptech.glide.load.model.Headers getHeadersProvider() { return parent.getHeadersProvider(); }
    @Override public ApiService getApiService() { return parent.getApiService(); }
    /**
     * Three getters of the same AtomicBoolean type, again told apart only by method. When the
     * parent returns a shared instance, a set() made through one holder is seen by all the others.
     */
    @Override public AtomicBoolean getEnabledFlag() { return parent.getEnabledFlag(); }
    @Override public AtomicBoolean getDisabledFlag() { return parent.getDisabledFlag(); }
    @Override public AtomicBoolean getActiveFlag() { return parent.getActiveFlag(); }
    @Override public ErrorHandler getErrorHandler() { return parent.getErrorHandler(); }
    @Override public AnalyticsTracker getAnalyticsTracker() { return parent.getAnalyticsTracker(); }
    @Override public MessagesIconViewModel getMessagesIconViewModel() { return parent.getMessagesIconViewModel(); }
    /**
     * The parent's subject is returned as is; by RxJava's BehaviorSubject rules, each new
     * subscriber first receives the latest value emitted.
     */
    @Override public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() { return parent.getBooleanSubject(); }
    /**
     * The maps are LinkedHashMaps, so iteration follows insertion order; they are returned
     * mutable, and a change made by one caller shows in the parent's map.
     */
    @Override public LinkedHashMap<String, String> getZodiacMap() { return parent.getZodiacMap(); }
    @Override public LinkedHashMap<String, String> getEyeColorMap() { return parent.getEyeColorMap(); }
    @Override public LinkedHashMap<String, String> getHairColorMap() { return parent.getHairColorMap(); }
    @Override public AtomicInteger getCounter() { return parent.getCounter(); }

    /**
     * From here on, the same straight delegation covers the activity-scope getters.
     */
    @Override public rx.subscriptions.CompositeSubscription getRetrofitScheduler() { return parent.getRetrofitScheduler(); }
    @Override public rx.subscriptions.CompositeSubscription getMainScheduler() { return parent.getMainScheduler(); }
    @Override public ScreenFactory getScreenUtils() { return parent.getScreenUtils(); }
    @Override public ActivityHolder getPresenter() { return parent.getPresenter(); }
    @Override public TreeNavigator getNavigator() { return parent.getNavigator(); }
    @Override public ScreenTransition.TransitionState getAuthComponent() { return parent.getAuthComponent(); }
    @Override public BackHandlerStack getPreferences() { return parent.getPreferences(); }
    @Override public ScreenPagerAdapter getScreenPagerAdapter() { return parent.getScreenPagerAdapter(); }
    @Override public ScreenRecyclerAdapter getImageLoader() { return parent.getImageLoader(); }
    @Override public PaletteColorProvider getDeviceInfo() { return parent.getDeviceInfo(); }
    @Override public EventBus getAnalytics() { return parent.getAnalytics(); }
}
