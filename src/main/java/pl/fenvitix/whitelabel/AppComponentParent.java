/*
 * Forwards each getter call to the wrapped component, so a subclass exposes the app component's
 * bindings under every name callers use. No method caches or changes a value: each call reaches
 * the parent's getter again and returns exactly its result. Most forwards call the parent getter
 * that has their own name. A handful map one name onto another getter, and several names of one
 * type reach separate getters. Subclasses such as ActivityComponentParent add the getters of a
 * narrower component and read the same parent field.
 */
package pl.fenvitix.whitelabel;

/**
 * The parent component as the generated components' nested Parent classes call it: the forwards
 * that mean the same in every file that has them (same name, type and target getter). A Parent
 * keeps only the forwards its own file names differently.
 */
public abstract class AppComponentParent<C extends App.AppComponent> {
    /**
     * Set once by the constructor and read directly by subclasses. It is not checked, so a null
     * parent makes every forward throw a NullPointerException on its first call.
     */
    protected final C parent;

    /**
     * The bound on C is what lets each forward compile: any getter added here must already be
     * declared on App.AppComponent, and a subclass may narrow C to a component type that extends
     * it.
     */
    protected AppComponentParent(C parent) {
        this.parent = parent;
    }

    public pl.fenvitix.whitelabel.utils.AnalyticsTracker analyticsTracker() { return parent.analyticsTracker(); }
    public pl.fenvitix.whitelabel.chat.ApiService apiService() { return parent.apiService(); }
    /**
     * authHeaders, getAuthHeaders, getGlideRequests and provideImageLoader all return Headers.
     * authHeaders and getGlideRequests each call their own parent getter, while getAuthHeaders and
     * provideImageLoader both call getHeadersProvider.
     */
    public com.bumptech.glide.load.model.Headers authHeaders() { return parent.authHeaders(); }
    public pl.fenvitix.whitelabel.utils.AvatarUrls avatarUrls() { return parent.avatarUrls(); }
    public android.content.Context context() { return parent.context(); }
    /**
     * counter, getCounter, getAtomicCounter, getPageCounter and provideCounter each call a
     * separate parent getter of the same AtomicInteger type. Whether they share one instance
     * depends on the parent, not on this class.
     */
    public java.util.concurrent.atomic.AtomicInteger counter() { return parent.counter(); }
    public pl.fenvitix.whitelabel.utils.ErrorHandler errorHandler() { return parent.errorHandler(); }
    public pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() { return parent.getAnalyticsTracker(); }
    public pl.fenvitix.whitelabel.preferences.SharedCore getApiConfig() { return parent.getApiConfig(); }
    public java.util.concurrent.atomic.AtomicInteger getAtomicCounter() { return parent.getAtomicCounter(); }
    public java.util.concurrent.atomic.AtomicBoolean getAtomicFlag() { return parent.getAtomicFlag(); }
    /**
     * Reads getHeadersProvider, not a getter named getAuthHeaders. provideImageLoader reads the
     * same getter, so changing the target of one forward leaves the other on the old one.
     */
    public com.bumptech.glide.load.model.Headers getAuthHeaders() { return parent.getHeadersProvider(); }
    public pl.fenvitix.whitelabel.utils.AvatarUrls getAvatarUrls() { return parent.getAvatarUrls(); }
    /**
     * getBooleanSubject, getLoadingState, getResumedSubject, getVisibilitySubject,
     * provideBooleanObservable, provideBooleanSubject and resumedSubject each reach their own
     * parent getter of BehaviorSubject<Boolean>.
     */
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() { return parent.getBooleanSubject(); }
    public pl.fenvitix.whitelabel.network2.NetworkMonitor getConnectionMonitor() { return parent.getConnectionMonitor(); }
    public pl.fenvitix.whitelabel.network2.NetworkMonitor getConnectivityMonitor() { return parent.getConnectivityMonitor(); }
    public android.content.Context getContext() { return parent.getContext(); }
    public java.util.concurrent.atomic.AtomicInteger getCounter() { return parent.getCounter(); }
    public pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() { return parent.getErrorHandler(); }
    /**
     * Nine LinkedHashMap<String, String> forwards, from getFirstMap to getStringMapC, each call
     * their own parent getter, so the type alone never tells which map a caller gets.
     */
    public java.util.LinkedHashMap<String, String> getFirstMap() { return parent.getFirstMap(); }
    public com.bumptech.glide.load.model.Headers getGlideRequests() { return parent.getGlideRequests(); }
    public pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService getGoogleMapsService() { return parent.getGoogleMapsService(); }
    public pl.fenvitix.whitelabel.network.InstagramService getInstagramService() { return parent.getInstagramService(); }
    public rx.subjects.BehaviorSubject<Boolean> getLoadingState() { return parent.getLoadingState(); }
    public java.util.LinkedHashMap<String, String> getMapOne() { return parent.getMapOne(); }
    public java.util.LinkedHashMap<String, String> getMapThree() { return parent.getMapThree(); }
    public java.util.LinkedHashMap<String, String> getMapTwo() { return parent.getMapTwo(); }
    public pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel getMessagesIconViewModel() { return parent.getMessagesIconViewModel(); }
    public java.util.concurrent.atomic.AtomicInteger getPageCounter() { return parent.getPageCounter(); }
    /**
     * getRealm, getRealmConfig and getRealmConfigHolder each return a Realm from a separate parent
     * getter. provideRealm has no getter of its own and reads getRealmConfig.
     */
    public io.realm.Realm getRealm() { return parent.getRealm(); }
    public io.realm.Realm getRealmConfig() { return parent.getRealmConfig(); }
    public io.realm.Realm getRealmConfigHolder() { return parent.getRealmConfigHolder(); }
    public pl.fenvitix.whitelabel.network2.NetworkMonitor getRepository() { return parent.getRepository(); }
    public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() { return parent.getResumedSubject(); }
    public pl.fenvitix.whitelabel.network.RetrofitService getRetrofitService() { return parent.getRetrofitService(); }
    public java.util.LinkedHashMap<String, String> getSecondMap() { return parent.getSecondMap(); }
    public pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() { return parent.getSessionComponent(); }
    public pl.fenvitix.whitelabel.preferences.SharedCore getSharedCore() { return parent.getSharedCore(); }
    public pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() { return parent.getSharedUser(); }
    /**
     * Returns a DateTimeFormatter, as does getUiScheduler. The declared type, not the name, tells
     * what callers receive.
     */
    public org.joda.time.format.DateTimeFormatter getStickyEventBus() { return parent.getStickyEventBus(); }
    public java.util.LinkedHashMap<String, String> getStringMapA() { return parent.getStringMapA(); }
    public java.util.LinkedHashMap<String, String> getStringMapB() { return parent.getStringMapB(); }
    public java.util.LinkedHashMap<String, String> getStringMapC() { return parent.getStringMapC(); }
    public pl.fenvitix.whitelabel.utils.TaggedLogger getTaggedLogger() { return parent.getTaggedLogger(); }
    public java.util.LinkedHashMap<String, String> getThirdMap() { return parent.getThirdMap(); }
    public org.joda.time.format.DateTimeFormatter getUiScheduler() { return parent.getUiScheduler(); }
    public rx.subjects.BehaviorSubject<Boolean> getVisibilitySubject() { return parent.getVisibilitySubject(); }
    public pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService googleMapsService() { return parent.googleMapsService(); }
    public pl.fenvitix.whitelabel.network.InstagramService instagramService() { return parent.instagramService(); }
    /**
     * Calls getLogger on the parent, not a getter named logger. getTaggedLogger reaches a separate
     * getter.
     */
    public pl.fenvitix.whitelabel.utils.TaggedLogger logger() { return parent.getLogger(); }
    public pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel messagesIconViewModel() { return parent.messagesIconViewModel(); }
    public pl.fenvitix.whitelabel.utils.AnalyticsTracker provideAnalyticsTracker() { return parent.provideAnalyticsTracker(); }
    public pl.fenvitix.whitelabel.utils.AvatarUrls provideAvatarUrls() { return parent.provideAvatarUrls(); }
    public rx.subjects.BehaviorSubject<Boolean> provideBooleanObservable() { return parent.provideBooleanObservable(); }
    public rx.subjects.BehaviorSubject<Boolean> provideBooleanSubject() { return parent.provideBooleanSubject(); }
    public java.util.concurrent.atomic.AtomicInteger provideCounter() { return parent.provideCounter(); }
    public pl.fenvitix.whitelabel.utils.ErrorHandler provideErrorHandler() { return parent.provideErrorHandler(); }
    /**
     * Reads getDateTimeFormatter. provideStickyBus, getStickyEventBus and getUiScheduler return
     * the same type from their own getters.
     */
    public org.joda.time.format.DateTimeFormatter provideEventBus() { return parent.getDateTimeFormatter(); }
    public com.bumptech.glide.load.model.Headers provideImageLoader() { return parent.getHeadersProvider(); }
    public pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel provideMessagesIconViewModel() { return parent.provideMessagesIconViewModel(); }
    /**
     * Has the same target as getRealmConfig above, so changing the target of either forward makes
     * the two diverge.
     */
    public io.realm.Realm provideRealm() { return parent.getRealmConfig(); }
    public java.util.concurrent.atomic.AtomicBoolean provideRefreshFlag() { return parent.provideRefreshFlag(); }
    public org.joda.time.format.DateTimeFormatter provideStickyBus() { return parent.provideStickyBus(); }
    public rx.subjects.BehaviorSubject<Boolean> resumedSubject() { return parent.resumedSubject(); }
    public pl.fenvitix.whitelabel.network.RetrofitService retrofitService() { return parent.retrofitService(); }
    public pl.fenvitix.whitelabel.preferences.SharedCore sharedCore() { return parent.sharedCore(); }
    public pl.fenvitix.whitelabel.preferences.SharedUser sharedUser() { return parent.sharedUser(); }
}
