/*
 * Wraps one ProfileModule.DI and hands its bindings out one getter at a time, with no logic,
 * caching or checks of its own, so every value and its lifetime are whatever the wrapped component
 * returns. The outer class only namespaces the wrapper and is never instantiated. Several getters
 * here carry a name that differs from the getter they forward to and from the type they return, so
 * a caller must go by the return type: getHeaders returns the zodiac map and getParams the eye
 * colour map, both as LinkedHashMap of String to String.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * The profile screen component as the components layered on it read it.
 */
public final class ProfileInjection {

    /**
     * Private, so the outer class is never instantiated; it only holds ProfileComponent.
     */
    private ProfileInjection() {
    }

    /**
     * The profile component (ProfileModule.DI) under the getter names the conversation bottom pane
     * component calls; each forwards to the profile component's getter for the same binding.
     */
    public static final class ProfileComponent {
        /**
         * The wrapped component; each getter reads it on every call, so this wrapper holds nothing
         * of its own beyond this reference.
         */
        private final ProfileModule.DI profile;

        /**
         * No null check here: a null profile is only noticed on the first getter called, as a
         * NullPointerException.
         */
        public ProfileComponent(ProfileModule.DI profile) {
            this.profile = profile;
        }

        public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
            return profile.flagSubject();
        }

        public ActivityHolder getActivityHolder() {
            return profile.getActivityHolder();
        }

        /**
         * Returns an EventBus, while getAnalytics2 returns the ApiService; the two differ in type
         * despite the similar names.
         */
        public EventBus getAnalytics() {
            return profile.getAnalytics();
        }

        public ApiService getAnalytics2() {
            return profile.getAnalytics2();
        }

        /**
         * getAttributes, getHeaders and getParams all return LinkedHashMap of String to String;
         * only this one forwards a getter of the same name, the other two read the zodiac and eye
         * colour maps.
         */
        public LinkedHashMap<String, String> getAttributes() {
            return profile.getAttributes();
        }

        public ScreenTransition.TransitionState getAuthComponent() {
            return profile.getAuthComponent();
        }

        public BackHandlerStack getBackHandlerStack() {
            return profile.getBackHandlerStack();
        }

        public SharedUser getConfig() {
            return profile.getConfig();
        }

        public Context getContext() {
            return profile.getContext();
        }

        /**
         * Forwards getAvatarUrls, so callers get the AvatarUrls helper under this name.
         */
        public AvatarUrls getDateFormatter() {
            return profile.getAvatarUrls();
        }

        public PaletteColorProvider getDeviceInfo() {
            return profile.getDeviceInfo();
        }

        /**
         * Forwards getDateTimeFormatter; getStickyEventBus also returns a Joda DateTimeFormatter
         * but from a different profile getter, so which formatter a caller gets depends on which
         * of the two it calls.
         */
        public org.joda.time.format.DateTimeFormatter getEventBus() {
            return profile.getDateTimeFormatter();
        }

        public GoogleMapsRetrofitService getGoogleMapsService() {
            return profile.getGoogleMapsService();
        }

        public LinkedHashMap<String, String> getHeaders() {
            return profile.getZodiacMap();
        }

        public ScreenRecyclerAdapter getImageLoader() {
            return profile.getImageLoader();
        }

        public com.bumptech.glide.load.model.Headers getImageLoader3() {
            return profile.getImageLoader3();
        }

        public InstagramService getInstagramService() {
            return profile.getInstagramService();
        }

        /**
         * getIsInitialized, getIsLoading and getIsVisible each forward their own profile getter; a
         * flag set through one is only seen through another if the profile component returns the
         * same object for both.
         */
        public AtomicBoolean getIsInitialized() {
            return profile.getIsInitialized();
        }

        public AtomicBoolean getIsLoading() {
            return profile.getIsLoading();
        }

        public AtomicBoolean getIsVisible() {
            return profile.getIsVisible();
        }

        /**
         * getMainScheduler and getRetrofitScheduler both return a CompositeSubscription, each from
         * its own profile getter.
         */
        public rx.subscriptions.CompositeSubscription getMainScheduler() {
            return profile.getMainScheduler();
        }

        public MessagesIconViewModel getMessagesIconViewModel() {
            return profile.getMessagesIconViewModel();
        }

        public TreeNavigator getNavigator() {
            return profile.getNavigator();
        }

        public TaggedLogger getNetworkHelper() {
            return profile.getNetworkHelper();
        }

        public NetworkMonitor getNetworkMonitor() {
            return profile.getNetworkMonitor();
        }

        public LinkedHashMap<String, String> getParams() {
            return profile.getEyeColorMap();
        }

        public ErrorHandler getPermissionChecker() {
            return profile.getPermissionChecker();
        }

        public Realm getRealm() {
            return profile.getRealm();
        }

        public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
            return profile.getRetrofitScheduler();
        }

        public RetrofitService getRetrofitService() {
            return profile.getRetrofitService();
        }

        public ScreenPagerAdapter getScreenPagerAdapter() {
            return profile.getScreenPagerAdapter();
        }

        public ScreenFactory getScreenUtils() {
            return profile.getScreenUtils();
        }

        /**
         * Like getAnalytics this returns an EventBus, but from the profile's getSessionComponent.
         */
        public EventBus getSessionComponent() {
            return profile.getSessionComponent();
        }

        /**
         * Forwards getSharedCore.
         */
        public SharedCore getSettings() {
            return profile.getSharedCore();
        }

        public org.joda.time.format.DateTimeFormatter getStickyEventBus() {
            return profile.getStickyEventBus();
        }

        /**
         * Forwards getAnalyticsTracker.
         */
        public AnalyticsTracker getTimeProvider() {
            return profile.getAnalyticsTracker();
        }

        public AtomicInteger getUnreadCount() {
            return profile.getUnreadCount();
        }

        public rx.subjects.BehaviorSubject<Boolean> getVisibilityObservable() {
            return profile.getVisibilityObservable();
        }

        public rx.subjects.BehaviorSubject<String> idSubject() {
            return profile.idSubject();
        }

        public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
            return profile.inboxSubject();
        }

        public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
            return profile.messagesSubject();
        }

        /**
         * Fully qualified because the unqualified ProfilePresenter below resolves to this
         * package's class; this one returns the activity-level presenter.
         */
        public pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter() {
            return profile.presenter();
        }

        /**
         * Forwards getScreenProfilePresenter, returning this package's ProfilePresenter.
         */
        public ProfilePresenter profilePresenter() {
            return profile.getScreenProfilePresenter();
        }

        public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
            return profile.themeSubject();
        }

        public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
            return profile.userInfoSubject();
        }
    }
}
