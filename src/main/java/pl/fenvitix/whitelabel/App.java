/*
 * Sets up the application process and roots its dependency graph. onCreate initialises the
 * third-party libraries, passes itself to the component's inject(App), fills in a missing
 * application id, configures the default Realm and asks for a messaging token when none is stored.
 * getSystemService builds a Mortar root scope on its first call; the scope holds a component made
 * from AppModule and answers lookups before the platform does. AppComponent declares the injection
 * targets and, grouped into rings of alias names, a getter for each shared object, so callers may
 * use any alias while the component supplies only one.
 */
package pl.fenvitix.whitelabel;

import android.content.Context;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ProfileMigration;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Extends the multidex application class so that classes outside the primary dex file can be
 * loaded before onCreate runs.
 */
public class App extends android.support.multidex.MultiDexApplication {
    /*inject into this fields*/
    SharedCore accountStore;
    /**
     * Package-private, like accountStore, so that AppFieldInjector in the same package can assign
     * it; this class never reads any of its three injected fields.
     */
    SharedUser sessionStore;
    RetrofitService retrofitService;

    /**
     * The root scope; the first getSystemService call creates it, and nothing here replaces or
     * destroys it afterwards.
     */
    private mortar.MortarScope component;

    @Override
    public void onCreate() {
        // The base implementation runs before any library receives this context.
        super.onCreate();

        // Kotpref has to receive the context before any preference object built on it is read, so
        // it is initialised first.
        com.chibatching.kotpref.Kotpref.INSTANCE.init(this);

        // Realm.init must come before the RealmConfiguration.Builder used further down, which
        // throws IllegalStateException when Realm has not been initialised.
        Realm.init(this);
        // Lets AppCompat inflate vector drawables from resources on platform versions without
        // native vector support.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Both values come from string resources, which can be read here because the application's
        // resources are attached before onCreate.
        com.twitter.sdk.android.core.TwitterAuthConfig twitterConfig = new com.twitter.sdk.android.core.TwitterAuthConfig(getString(R.string.twitter_api_key), getString(R.string.twitter_secret));
        // Crash reporting and the Twitter kit are started together through a single Fabric call.
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics(), new com.twitter.sdk.android.Twitter(twitterConfig));

        // The cast fails with ClassCastException if the service locator returns anything other
        // than an AppComponent.
        AppComponent serviceLocator = (AppComponent) ServiceLocator.getService(this);
        // Runs after the libraries above have started, so whatever the component builds while
        // filling App's fields can already use them.
        serviceLocator.inject(this);

        // Initialises the Facebook SDK with the application context rather than this object
        // directly.
        com.facebook.FacebookSdk.sdkInitialize(this.getApplicationContext());
        com.i.a.a.a.a.a_2.a(this);
        // Loads Joda-Time's time zone data for Android before any formatter or date code needs it.
        net.danlew.android.joda.JodaTimeAndroid.init(this);
        // Only a missing id is replaced, so an id that is already set is kept. A new one is a
        // random UUID in its 36-character text form.
        if (MintSettings.INSTANCE.getApplicationId() == null) {
            MintSettings.INSTANCE.setApplicationId(UUID.randomUUID().toString());
        }

        // Schema version 7 with ProfileMigration becomes the default configuration. Realm runs the
        // migration when a file on disk has a lower version. A model change needs both a higher
        // number here and matching steps in the migration, or opening the Realm fails.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(7L).migration(new ProfileMigration()).build());

        // TextUtils.isEmpty treats null and the empty string alike, so the token update service
        // starts on every launch that has no stored token.
        if (TextUtils.isEmpty(MintSettings.INSTANCE.getGcmToken())) {
            CloudMessagingTokenUpdateService.start(this, false);
        }
    }

    @Override
    public Object getSystemService(String name) {
        // Built on the first lookup of any name, whichever code makes it, so the scope exists
        // before its first service is handed out.
        if (component == null) {
            // The root scope holds one service, registered under ServiceLocator.serviceName: the
            // component created with an AppModule wrapping this application.
            component = mortar.MortarScope.buildRootScope()
                    .withService(ServiceLocator.serviceName, AppComponentImpl.builder()
                            .appModule(new AppModule(this))
                            .build())
                    .build(getClassName());
        }

        // Names the scope does not hold go to the platform. For example, AppModule asks this
        // application for the connectivity service; the call arrives here and, unless the scope
        // holds that name, returns the platform's ConnectivityManager.
        return component.hasService(name) ? component.getService(name) : super.getSystemService(name);
    }

    private String getClassName() {
        // Uses the runtime class, so a subclass of App would give the scope its own fully
        // qualified name.
        return getClass().getName();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * Contract of the component kept in the root scope. Only the five inject methods and
     * getSessionComponent are abstract; every getter has a default, and onCreate itself calls only
     * inject(App).
     */
    public interface AppComponent {
        /**
         * onCreate calls this overload with the App itself, after the libraries are started.
         */
        void inject(App app);

        /**
         * Overloads are chosen at compile time by the argument's declared type, and each one fills
         * in a different kind of object.
         */
        void inject(CloudMessagingService app);

        void inject(MintService app);

        void inject(LocationService app);

        void inject(ActivityGalleryViewPager app);

        // The generated components name each getter differently, so every getter below has a ring
        // of alias names. Each name forwards to the next one and the last back to the first; a
        // component implements one name of each ring, and a call to any name reaches that one.
        // A component that implements no name of a ring recurses without end when it is called.
        default Context getContext() { return appContext(); }
        /**
         * Four names: getContext, appContext, context and provideContext. If the component
         * implements only context, getContext reaches it after two forwards, and provideContext
         * after three, through getContext and appContext. AppModule.getContext hands out the
         * application that App passes in.
         */
        default Context appContext() { return context(); }
        default Context context() { return provideContext(); }
        /**
         * provideContext closes the ring by pointing back at getContext. A new alias can simply
         * forward to any name here, as eventBus and tokenRepository do for their types. To make it
         * reachable from the existing names as well, splice it in: redirect one name to it and
         * point it at that name's old target.
         */
        default Context provideContext() { return getContext(); }

        /**
         * Twenty-one names run from getNetworkMonitor to provideRepository, so with one of them
         * implemented a call walks at most twenty forwards. Every name takes no arguments, so the
         * same name cannot appear in a ring of another type: Java rejects two such methods that
         * differ only in return type. AppModule.provideDefaultRetrofit takes a NetworkMonitor and
         * reads its poll interval.
         */
        default NetworkMonitor getNetworkMonitor() { return getConnectionMonitor(); }
        default NetworkMonitor getConnectionMonitor() { return getConnectivityMonitor(); }
        default NetworkMonitor getConnectivityMonitor() { return getDeviceInfo2(); }
        default NetworkMonitor getDeviceInfo2() { return getFileStore(); }
        default NetworkMonitor getFileStore() { return getFormatter(); }
        default NetworkMonitor getFormatter() { return getImageLoader15(); }
        default NetworkMonitor getImageLoader15() { return getLocalStorage(); }
        default NetworkMonitor getLocalStorage() { return getNetworkMonitorService(); }
        default NetworkMonitor getNetworkMonitorService() { return getRepository(); }
        default NetworkMonitor getRepository() { return getResources(); }
        default NetworkMonitor getResources() { return monitor(); }
        default NetworkMonitor monitor() { return networkMonitor(); }
        default NetworkMonitor networkMonitor() { return preferences(); }
        default NetworkMonitor preferences() { return provideAppComponent(); }
        /**
         * provideCache here returns a NetworkMonitor and has nothing to do with
         * AppModule.provideCache, which builds an ApiService; in this interface only the declared
         * return type counts.
         */
        default NetworkMonitor provideAppComponent() { return provideCache(); }
        default NetworkMonitor provideCache() { return provideConnectivity(); }
        default NetworkMonitor provideConnectivity() { return provideFactory(); }
        default NetworkMonitor provideFactory() { return provideFeatureFlags(); }
        default NetworkMonitor provideFeatureFlags() { return provideFormatter(); }
        default NetworkMonitor provideFormatter() { return provideRepository(); }
        /**
         * Closes the ring at getNetworkMonitor. If a component implements two names of one ring, a
         * call stops at the first implemented name it meets going forward, so different entry
         * names could then return different objects.
         */
        default NetworkMonitor provideRepository() { return getNetworkMonitor(); }

        /**
         * First of two independent DateTimeFormatter rings, with 24 names from
         * getDateTimeFormatter to provideSubscriber. No name here forwards into the 40-name ring
         * below, so the two rings can hand out different formatters; AppModule builds one that
         * includes time of day and one with the date only.
         */
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() { return dateFormatter(); }
        default org.joda.time.format.DateTimeFormatter dateFormatter() { return firstScheduler(); }
        default org.joda.time.format.DateTimeFormatter firstScheduler() { return getEnvironment(); }
        default org.joda.time.format.DateTimeFormatter getEnvironment() { return getEventPublisher(); }
        default org.joda.time.format.DateTimeFormatter getEventPublisher() { return getFirstResolver(); }
        default org.joda.time.format.DateTimeFormatter getFirstResolver() { return getMainDispatcher(); }
        default org.joda.time.format.DateTimeFormatter getMainDispatcher() { return getObserveScheduler(); }
        default org.joda.time.format.DateTimeFormatter getObserveScheduler() { return getPrimaryDispatcher(); }
        default org.joda.time.format.DateTimeFormatter getPrimaryDispatcher() { return getPrimaryFormatter(); }
        default org.joda.time.format.DateTimeFormatter getPrimaryFormatter() { return getPrimaryHelper(); }
        default org.joda.time.format.DateTimeFormatter getPrimaryHelper() { return getPrimaryObservable(); }
        default org.joda.time.format.DateTimeFormatter getPrimaryObservable() { return getPrimaryPrefs(); }
        default org.joda.time.format.DateTimeFormatter getPrimaryPrefs() { return getPrimaryStore(); }
        default org.joda.time.format.DateTimeFormatter getPrimaryStore() { return getRetrofitClient(); }
        default org.joda.time.format.DateTimeFormatter getRetrofitClient() { return getRxBus(); }
        default org.joda.time.format.DateTimeFormatter getRxBus() { return getSchedulerOne(); }
        default org.joda.time.format.DateTimeFormatter getSchedulerOne() { return getStoreOne(); }
        default org.joda.time.format.DateTimeFormatter getStoreOne() { return getTransport(); }
        default org.joda.time.format.DateTimeFormatter getTransport() { return orgEventBus(); }
        default org.joda.time.format.DateTimeFormatter orgEventBus() { return primaryScheduler(); }
        default org.joda.time.format.DateTimeFormatter primaryScheduler() { return provideRetrofitClient(); }
        default org.joda.time.format.DateTimeFormatter provideRetrofitClient() { return provideRxScheduler(); }
        default org.joda.time.format.DateTimeFormatter provideRxScheduler() { return provideSubscriber(); }
        /**
         * provideSubscriber points back to getDateTimeFormatter. If getPrimaryFormatter, the tenth
         * name, is implemented, getDateTimeFormatter reaches it after nine forwards.
         */
        default org.joda.time.format.DateTimeFormatter provideSubscriber() { return getDateTimeFormatter(); }

        /**
         * Second formatter ring, with 40 names from getDateFormatter to timeFormatter. If a
         * component implements only timeFormatter, getDateFormatter walks all 39 forwards before
         * returning, and each forward is another stack frame.
         */
        default org.joda.time.format.DateTimeFormatter getDateFormatter() { return computationScheduler(); }
        default org.joda.time.format.DateTimeFormatter computationScheduler() { return getClockSource(); }
        default org.joda.time.format.DateTimeFormatter getClockSource() { return getComputationScheduler(); }
        default org.joda.time.format.DateTimeFormatter getComputationScheduler() { return getEventBusDefault(); }
        default org.joda.time.format.DateTimeFormatter getEventBusDefault() { return getEventRelay(); }
        default org.joda.time.format.DateTimeFormatter getEventRelay() { return getIoDispatcher(); }
        default org.joda.time.format.DateTimeFormatter getIoDispatcher() { return getMainEventBus(); }
        default org.joda.time.format.DateTimeFormatter getMainEventBus() { return getMainScheduler2(); }
        default org.joda.time.format.DateTimeFormatter getMainScheduler2() { return getRetrofitClientAlt(); }
        default org.joda.time.format.DateTimeFormatter getRetrofitClientAlt() { return getRxBusAlt(); }
        default org.joda.time.format.DateTimeFormatter getRxBusAlt() { return getSchedulerTwo(); }
        default org.joda.time.format.DateTimeFormatter getSchedulerTwo() { return getSecondBus(); }
        default org.joda.time.format.DateTimeFormatter getSecondBus() { return getSecondResolver(); }
        default org.joda.time.format.DateTimeFormatter getSecondResolver() { return getSecondaryDispatcher(); }
        default org.joda.time.format.DateTimeFormatter getSecondaryDispatcher() { return getSecondaryFormatter(); }
        default org.joda.time.format.DateTimeFormatter getSecondaryFormatter() { return getSecondaryHelper(); }
        default org.joda.time.format.DateTimeFormatter getSecondaryHelper() { return getSecondaryObservable(); }
        default org.joda.time.format.DateTimeFormatter getSecondaryObservable() { return getSecondaryPrefs(); }
        default org.joda.time.format.DateTimeFormatter getSecondaryPrefs() { return getSecondaryStore(); }
        default org.joda.time.format.DateTimeFormatter getSecondaryStore() { return getStateBus(); }
        default org.joda.time.format.DateTimeFormatter getStateBus() { return getStickyEventBus(); }
        default org.joda.time.format.DateTimeFormatter getStickyEventBus() { return getStoreTwo(); }
        default org.joda.time.format.DateTimeFormatter getStoreTwo() { return getTempCache(); }
        default org.joda.time.format.DateTimeFormatter getTempCache() { return getTicker(); }
        default org.joda.time.format.DateTimeFormatter getTicker() { return getTimeFormatter(); }
        default org.joda.time.format.DateTimeFormatter getTimeFormatter() { return getUiScheduler(); }
        default org.joda.time.format.DateTimeFormatter getUiScheduler() { return getZone(); }
        default org.joda.time.format.DateTimeFormatter getZone() { return navigation(); }
        default org.joda.time.format.DateTimeFormatter navigation() { return orgEventBus2(); }
        default org.joda.time.format.DateTimeFormatter orgEventBus2() { return provideAnalyticsBus(); }
        default org.joda.time.format.DateTimeFormatter provideAnalyticsBus() { return provideBackgroundScheduler(); }
        default org.joda.time.format.DateTimeFormatter provideBackgroundScheduler() { return provideEventPublisher(); }
        default org.joda.time.format.DateTimeFormatter provideEventPublisher() { return provideMainEventBus(); }
        default org.joda.time.format.DateTimeFormatter provideMainEventBus() { return provideRealmConfig(); }
        default org.joda.time.format.DateTimeFormatter provideRealmConfig() { return provideStickyBus(); }
        default org.joda.time.format.DateTimeFormatter provideStickyBus() { return provideStickyEventBus(); }
        default org.joda.time.format.DateTimeFormatter provideStickyEventBus() { return secondScheduler(); }
        default org.joda.time.format.DateTimeFormatter secondScheduler() { return secondaryScheduler(); }
        default org.joda.time.format.DateTimeFormatter secondaryScheduler() { return timeFormatter(); }
        /**
         * Back to getDateFormatter. If no name in this ring is implemented, the recursion ends in
         * StackOverflowError once the thread's stack is full.
         */
        default org.joda.time.format.DateTimeFormatter timeFormatter() { return getDateFormatter(); }

        /**
         * Three names. If retrofitService is implemented, getRetrofitService returns after two
         * forwards, through provideRetrofitService. AppModule.provideRetrofitService creates this
         * type from whichever Retrofit it is given, and App's retrofitService field has this type.
         */
        default RetrofitService getRetrofitService() { return provideRetrofitService(); }
        default RetrofitService provideRetrofitService() { return retrofitService(); }
        default RetrofitService retrofitService() { return getRetrofitService(); }

        /**
         * Three names again, from getInstagramService through instagramService to
         * provideInstagramService and back; AppModule creates the service from the Retrofit passed
         * to its provideInstagramService.
         */
        default InstagramService getInstagramService() { return instagramService(); }
        default InstagramService instagramService() { return provideInstagramService(); }
        default InstagramService provideInstagramService() { return getInstagramService(); }

        /**
         * Five names from getGoogleMapsService to provideGoogleMapsRetrofitService;
         * AppModule.provideGoogleMapsService turns a Retrofit into this type.
         */
        default GoogleMapsRetrofitService getGoogleMapsService() { return getGoogleMapsRetrofitService(); }
        default GoogleMapsRetrofitService getGoogleMapsRetrofitService() { return googleMapsRetrofitService(); }
        default GoogleMapsRetrofitService googleMapsRetrofitService() { return googleMapsService(); }
        default GoogleMapsRetrofitService googleMapsService() { return provideGoogleMapsRetrofitService(); }
        /**
         * Closes at getGoogleMapsService. If googleMapsService, the fourth name, is implemented,
         * getGoogleMapsService returns after three forwards and provideGoogleMapsRetrofitService
         * after four.
         */
        default GoogleMapsRetrofitService provideGoogleMapsRetrofitService() { return getGoogleMapsService(); }

        /**
         * Thirteen TaggedLogger names, from getLogger to taggedLogger. AppModule.provideRealm
         * takes a TaggedLogger and calls info on it, passing the module and a message.
         */
        default TaggedLogger getLogger() { return getImageLoader16(); }
        default TaggedLogger getImageLoader16() { return getNetworkHelper(); }
        default TaggedLogger getNetworkHelper() { return getNetworkManager(); }
        default TaggedLogger getNetworkManager() { return getPreferences7(); }
        default TaggedLogger getPreferences7() { return getPrefs(); }
        default TaggedLogger getPrefs() { return getPrefsHelper(); }
        default TaggedLogger getPrefsHelper() { return getTaggedLogger(); }
        default TaggedLogger getTaggedLogger() { return provideLogger(); }
        default TaggedLogger provideLogger() { return provideSettingsHelper(); }
        default TaggedLogger provideSettingsHelper() { return provideTaggedLogger(); }
        default TaggedLogger provideTaggedLogger() { return settings(); }
        default TaggedLogger settings() { return taggedLogger(); }
        /**
         * taggedLogger closes the ring. If getTaggedLogger, the eighth name, is implemented,
         * getLogger returns after seven forwards.
         */
        default TaggedLogger taggedLogger() { return getLogger(); }

        /**
         * Fifteen names from getSharedCore to sharedCore. App's accountStore field has this type,
         * and AppFieldInjector writes it.
         */
        default SharedCore getSharedCore() { return core(); }
        default SharedCore core() { return getAccountStore(); }
        default SharedCore getAccountStore() { return getAnalytics4(); }
        default SharedCore getAnalytics4() { return getApiConfig(); }
        default SharedCore getApiConfig() { return getNetworkConfig(); }
        default SharedCore getNetworkConfig() { return getPreferences2(); }
        default SharedCore getPreferences2() { return getServiceModule(); }
        default SharedCore getServiceModule() { return provideAdsConfig(); }
        default SharedCore provideAdsConfig() { return provideApiConfig(); }
        default SharedCore provideApiConfig() { return provideAppConfig(); }
        default SharedCore provideAppConfig() { return provideAppPrefs(); }
        default SharedCore provideAppPrefs() { return provideCacheConfig(); }
        default SharedCore provideCacheConfig() { return provideSharedCore(); }
        default SharedCore provideSharedCore() { return sharedCore(); }
        /**
         * sharedCore points back to getSharedCore. If only getSharedCore is implemented,
         * sharedCore returns after one forward, while core needs fourteen because it must go round
         * the whole ring.
         */
        default SharedCore sharedCore() { return getSharedCore(); }

        /**
         * Sixteen names from getSharedUser to user; this is the type of App's sessionStore field.
         */
        default SharedUser getSharedUser() { return getApiSettings(); }
        default SharedUser getApiSettings() { return getAppSession(); }
        default SharedUser getAppSession() { return getCacheConfig(); }
        default SharedUser getCacheConfig() { return getConfig(); }
        default SharedUser getConfig() { return getFeatureFlags(); }
        default SharedUser getFeatureFlags() { return getNetworkModule(); }
        default SharedUser getNetworkModule() { return provideAdsCache(); }
        default SharedUser provideAdsCache() { return provideAppSettings(); }
        default SharedUser provideAppSettings() { return provideDatabaseConfig(); }
        default SharedUser provideDatabaseConfig() { return provideNetworkConfig(); }
        default SharedUser provideNetworkConfig() { return provideRequestConfig(); }
        default SharedUser provideRequestConfig() { return provideSessionConfig(); }
        default SharedUser provideSessionConfig() { return provideSharedUser(); }
        default SharedUser provideSharedUser() { return sharedUser(); }
        default SharedUser sharedUser() { return user(); }
        /**
         * If only provideSharedUser, the thirteenth name, is implemented, getSharedUser reaches it
         * after twelve forwards.
         */
        default SharedUser user() { return getSharedUser(); }

        /**
         * Ten Realm names from getRealmConfig to realmContext, all returning a Realm instance
         * rather than a configuration. AppModule.provideRealm returns Realm.getDefaultInstance,
         * which opens with the default configuration that App.onCreate sets.
         */
        default Realm getRealmConfig() { return getMessagesIconSource(); }
        default Realm getMessagesIconSource() { return getMessagingClient(); }
        default Realm getMessagingClient() { return getRealm(); }
        default Realm getRealm() { return getRealmConfigHolder(); }
        default Realm getRealmConfigHolder() { return provideRealmInstance(); }
        default Realm provideRealmInstance() { return realm(); }
        default Realm realm() { return realmConfig(); }
        default Realm realmConfig() { return realmConfigHolder(); }
        default Realm realmConfigHolder() { return realmContext(); }
        /**
         * realmContext points back to getRealmConfig. If getRealm is implemented, realmContext
         * takes four forwards: to getRealmConfig, getMessagesIconSource, getMessagingClient and
         * getRealm.
         */
        default Realm realmContext() { return getRealmConfig(); }

        /**
         * Twelve names from getAvatarUrls to provideNetworkUtils; AppModule.provideUtils builds
         * the AvatarUrls from a Context.
         */
        default AvatarUrls getAvatarUrls() { return avatarUrls(); }
        default AvatarUrls avatarUrls() { return getAnalytics10(); }
        default AvatarUrls getAnalytics10() { return getAppCache(); }
        default AvatarUrls getAppCache() { return getFileUtils(); }
        default AvatarUrls getFileUtils() { return getStringUtils(); }
        default AvatarUrls getStringUtils() { return getTimeUtils(); }
        default AvatarUrls getTimeUtils() { return getUtilsHelper(); }
        default AvatarUrls getUtilsHelper() { return provideAppUtils(); }
        default AvatarUrls provideAppUtils() { return provideAvatarUrls(); }
        default AvatarUrls provideAvatarUrls() { return provideDeviceInfo(); }
        default AvatarUrls provideDeviceInfo() { return provideNetworkUtils(); }
        /**
         * Closes at getAvatarUrls. If provideAvatarUrls, the tenth of twelve names, is
         * implemented, getAvatarUrls walks nine forwards.
         */
        default AvatarUrls provideNetworkUtils() { return getAvatarUrls(); }

        /**
         * Twenty-three names, from getHeadersProvider to requestManager, for Glide's Headers.
         * AppModule.provideHeadersProvider returns a Headers whose map is rebuilt each time Glide
         * asks for it.
         */
        default com.bumptech.glide.load.model.Headers getHeadersProvider() { return authHeaders(); }
        default com.bumptech.glide.load.model.Headers authHeaders() { return getGlide(); }
        default com.bumptech.glide.load.model.Headers getGlide() { return getGlideManager(); }
        default com.bumptech.glide.load.model.Headers getGlideManager() { return getGlideRequestManager(); }
        default com.bumptech.glide.load.model.Headers getGlideRequestManager() { return getGlideRequests(); }
        default com.bumptech.glide.load.model.Headers getGlideRequests() { return getImageCache(); }
        default com.bumptech.glide.load.model.Headers getImageCache() { return getImageHeaders(); }
        default com.bumptech.glide.load.model.Headers getImageHeaders() { return getImageLoader13(); }
        default com.bumptech.glide.load.model.Headers getImageLoader13() { return getImageLoader14(); }
        default com.bumptech.glide.load.model.Headers getImageLoader14() { return getImageLoader3(); }
        default com.bumptech.glide.load.model.Headers getImageLoader3() { return getImageLoader4(); }
        default com.bumptech.glide.load.model.Headers getImageLoader4() { return getImageLoader5(); }
        default com.bumptech.glide.load.model.Headers getImageLoader5() { return getImageLoader7(); }
        default com.bumptech.glide.load.model.Headers getImageLoader7() { return getImageLoader9(); }
        default com.bumptech.glide.load.model.Headers getImageLoader9() { return getImageManager(); }
        default com.bumptech.glide.load.model.Headers getImageManager() { return getImageRequests(); }
        default com.bumptech.glide.load.model.Headers getImageRequests() { return getRegistry(); }
        default com.bumptech.glide.load.model.Headers getRegistry() { return getRequestManager(); }
        default com.bumptech.glide.load.model.Headers getRequestManager() { return glide(); }
        default com.bumptech.glide.load.model.Headers glide() { return glideRequests(); }
        default com.bumptech.glide.load.model.Headers glideRequests() { return provideGlideEngine(); }
        default com.bumptech.glide.load.model.Headers provideGlideEngine() { return requestManager(); }
        /**
         * requestManager closes the ring at getHeadersProvider. If glide, the twentieth name, is
         * implemented, getHeadersProvider walks nineteen forwards.
         */
        default com.bumptech.glide.load.model.Headers requestManager() { return getHeadersProvider(); }

        /**
         * Twenty names from getApiService to provideNetworkState. AppModule.provideCache returns a
         * RealmChatRepository as the ApiService, and tokenRepository below enters this ring.
         */
        default ApiService getApiService() { return apiService(); }
        default ApiService apiService() { return getAccessHelper(); }
        default ApiService getAccessHelper() { return getAnalytics2(); }
        default ApiService getAnalytics2() { return getCrashReporter(); }
        default ApiService getCrashReporter() { return getDataSource(); }
        default ApiService getDataSource() { return getDatabaseHelper(); }
        default ApiService getDatabaseHelper() { return getHealthService(); }
        default ApiService getHealthService() { return getHelper(); }
        default ApiService getHelper() { return getLocationProvider(); }
        default ApiService getLocationProvider() { return getNetworkMonitor3(); }
        default ApiService getNetworkMonitor3() { return getNetworkMonitor4(); }
        default ApiService getNetworkMonitor4() { return getUserRepository(); }
        default ApiService getUserRepository() { return provideApiService(); }
        default ApiService provideApiService() { return provideCacheManager(); }
        default ApiService provideCacheManager() { return provideCacheStore(); }
        default ApiService provideCacheStore() { return provideHeaderHelper(); }
        default ApiService provideHeaderHelper() { return provideHelper(); }
        default ApiService provideHelper() { return provideHttpClient(); }
        default ApiService provideHttpClient() { return provideNetworkState(); }
        default ApiService provideNetworkState() { return getApiService(); }

        /**
         * First of three independent AtomicBoolean rings, with 23 names from getEnabledFlag to
         * provideBusyFlag. None of the three forwards into another, so each can hold its own flag;
         * AppModule offers three flag providers, starting at true, false and true.
         */
        default AtomicBoolean getEnabledFlag() { return activeFlag(); }
        default AtomicBoolean activeFlag() { return atomicFlag(); }
        default AtomicBoolean atomicFlag() { return booleanFlag1(); }
        default AtomicBoolean booleanFlag1() { return flagOne(); }
        default AtomicBoolean flagOne() { return getAtomicBoolean(); }
        default AtomicBoolean getAtomicBoolean() { return getAtomicFlag(); }
        default AtomicBoolean getAtomicFlag() { return getBooleanFlag(); }
        default AtomicBoolean getBooleanFlag() { return getFlagC(); }
        default AtomicBoolean getFlagC() { return getFlagP(); }
        default AtomicBoolean getFlagP() { return getFlagReady(); }
        default AtomicBoolean getFlagReady() { return getForegroundState(); }
        default AtomicBoolean getForegroundState() { return getIsInitialized(); }
        default AtomicBoolean getIsInitialized() { return getLoadMoreFlag(); }
        default AtomicBoolean getLoadMoreFlag() { return getLoading(); }
        default AtomicBoolean getLoading() { return getOnlineFlag(); }
        default AtomicBoolean getOnlineFlag() { return getSessionFlag(); }
        default AtomicBoolean getSessionFlag() { return lock(); }
        default AtomicBoolean lock() { return pending(); }
        default AtomicBoolean pending() { return provideAtomicBoolean(); }
        default AtomicBoolean provideAtomicBoolean() { return provideAtomicFlag(); }
        default AtomicBoolean provideAtomicFlag() { return provideAtomicFlagP(); }
        default AtomicBoolean provideAtomicFlagP() { return provideBusyFlag(); }
        /**
         * provideBusyFlag returns to getEnabledFlag. If getEnabledFlag is implemented, it answers
         * every name of this ring; the farthest one, activeFlag, gets there after 22 forwards.
         */
        default AtomicBoolean provideBusyFlag() { return getEnabledFlag(); }

        /**
         * Sixteen ErrorHandler names, from getErrorHandler to provideUserInfo.
         */
        default ErrorHandler getErrorHandler() { return errorHandler(); }
        default ErrorHandler errorHandler() { return getAppErrorHandler(); }
        default ErrorHandler getAppErrorHandler() { return getGpsHelper(); }
        default ErrorHandler getGpsHelper() { return getLocationService(); }
        default ErrorHandler getLocationService() { return getNavigator4(); }
        default ErrorHandler getNavigator4() { return getPermissionChecker(); }
        default ErrorHandler getPermissionChecker() { return getPermissionHelper(); }
        default ErrorHandler getPermissionHelper() { return getPermissions(); }
        default ErrorHandler getPermissions() { return getPreferences4(); }
        default ErrorHandler getPreferences4() { return locationProvider(); }
        default ErrorHandler locationProvider() { return provideAppState(); }
        default ErrorHandler provideAppState() { return provideErrorHandler(); }
        default ErrorHandler provideErrorHandler() { return provideLocationSource(); }
        default ErrorHandler provideLocationSource() { return provideNetworkStatus(); }
        default ErrorHandler provideNetworkStatus() { return provideUserInfo(); }
        /**
         * provideUserInfo closes the ring. If only provideErrorHandler, the thirteenth name, is
         * implemented, getErrorHandler reaches it after twelve forwards.
         */
        default ErrorHandler provideUserInfo() { return getErrorHandler(); }

        /**
         * The only getter without a default, so every component must implement it under exactly
         * this name. AppModule.provideStore makes a new EventBus on each call.
         */
        EventBus getSessionComponent();

        // Names CloudMessagingTokenUpdateService uses: the app bus and the repository that keeps
        // the messaging token.
        default EventBus eventBus() { return getSessionComponent(); }

        /**
         * Enters the ApiService ring at getApiService. If the component implemented only
         * provideApiService, a call here would take 14 forwards: one to getApiService, then 13
         * along the ring.
         */
        default ApiService tokenRepository() { return getApiService(); }

        /**
         * Seventeen AnalyticsTracker names, from getAnalyticsTracker to tracker.
         */
        default AnalyticsTracker getAnalyticsTracker() { return analyticsTracker(); }
        default AnalyticsTracker analyticsTracker() { return getAnalytics6(); }
        default AnalyticsTracker getAnalytics6() { return getNavigator2(); }
        default AnalyticsTracker getNavigator2() { return getNavigator3(); }
        default AnalyticsTracker getNavigator3() { return getPreferenceStore(); }
        default AnalyticsTracker getPreferenceStore() { return getResourceUtils(); }
        default AnalyticsTracker getResourceUtils() { return getScreenRouter(); }
        default AnalyticsTracker getScreenRouter() { return getTimeHelper(); }
        default AnalyticsTracker getTimeHelper() { return getUserPreferences(); }
        default AnalyticsTracker getUserPreferences() { return getUserSession(); }
        default AnalyticsTracker getUserSession() { return messagingProvider(); }
        default AnalyticsTracker messagingProvider() { return provideAnalyticsTracker(); }
        default AnalyticsTracker provideAnalyticsTracker() { return provideSharedPreferences(); }
        default AnalyticsTracker provideSharedPreferences() { return provideTimer(); }
        default AnalyticsTracker provideTimer() { return provideWorker(); }
        default AnalyticsTracker provideWorker() { return tracker(); }
        /**
         * tracker closes at getAnalyticsTracker. If provideAnalyticsTracker, the thirteenth name,
         * is implemented, getAnalyticsTracker walks twelve forwards.
         */
        default AnalyticsTracker tracker() { return getAnalyticsTracker(); }

        /**
         * Seven names. AppModule.provideMessagesIconViewModel creates a new view model on each
         * call, so callers share one only if the component calls it once.
         */
        default MessagesIconViewModel getMessagesIconViewModel() { return getIconViewModel(); }
        default MessagesIconViewModel getIconViewModel() { return getMessagesIconModel(); }
        default MessagesIconViewModel getMessagesIconModel() { return getMessagesViewModel(); }
        default MessagesIconViewModel getMessagesViewModel() { return messagesIconViewModel(); }
        default MessagesIconViewModel messagesIconViewModel() { return provideMessagesIconViewModel(); }
        default MessagesIconViewModel provideMessagesIconViewModel() { return provideMessagesViewModel(); }
        /**
         * Closes the ring. If provideMessagesIconViewModel, the sixth name, is implemented,
         * getMessagesIconViewModel walks five forwards.
         */
        default MessagesIconViewModel provideMessagesViewModel() { return getMessagesIconViewModel(); }

        /**
         * Twenty-two names, from getBooleanSubject to subject, for the Boolean BehaviorSubject.
         * AppModule's subject starts with false, and a new subscriber receives that at once unless
         * a later value has replaced it.
         */
        default rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() { return booleanStreamSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> booleanStreamSubject() { return booleanSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> booleanSubject() { return getBehaviorSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getBehaviorSubject() { return getBooleanObservable(); }
        default rx.subjects.BehaviorSubject<Boolean> getBooleanObservable() { return getBooleanSource(); }
        default rx.subjects.BehaviorSubject<Boolean> getBooleanSource() { return getLoadingState(); }
        default rx.subjects.BehaviorSubject<Boolean> getLoadingState() { return getLocationEnabledSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getLocationEnabledSubject() { return getResumedSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getResumedSubject() { return getStateSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getStateSubject() { return getSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getSubject() { return getVisibility(); }
        default rx.subjects.BehaviorSubject<Boolean> getVisibility() { return getVisibilityObservable(); }
        default rx.subjects.BehaviorSubject<Boolean> getVisibilityObservable() { return getVisibilitySubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getVisibilitySubject() { return getVisibleSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> getVisibleSubject() { return provideBooleanObservable(); }
        default rx.subjects.BehaviorSubject<Boolean> provideBooleanObservable() { return provideBooleanProvider(); }
        default rx.subjects.BehaviorSubject<Boolean> provideBooleanProvider() { return provideBooleanState(); }
        default rx.subjects.BehaviorSubject<Boolean> provideBooleanState() { return provideBooleanSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> provideBooleanSubject() { return provideVisibilityRelay(); }
        default rx.subjects.BehaviorSubject<Boolean> provideVisibilityRelay() { return resumedSubject(); }
        default rx.subjects.BehaviorSubject<Boolean> resumedSubject() { return subject(); }
        /**
         * subject closes at getBooleanSubject. If getSubject, the eleventh name, is implemented,
         * getBooleanSubject walks ten forwards.
         */
        default rx.subjects.BehaviorSubject<Boolean> subject() { return getBooleanSubject(); }

        /**
         * Second AtomicBoolean ring, with 28 names from getDisabledFlag to provideStateFlag,
         * independent of the rings before and after it.
         */
        default AtomicBoolean getDisabledFlag() { return booleanFlag2(); }
        default AtomicBoolean booleanFlag2() { return busy(); }
        default AtomicBoolean busy() { return consumedFlag(); }
        default AtomicBoolean consumedFlag() { return firstFlag(); }
        default AtomicBoolean firstFlag() { return flagTwo(); }
        default AtomicBoolean flagTwo() { return getAtomicBooleanFlag(); }
        default AtomicBoolean getAtomicBooleanFlag() { return getAtomicFlagA(); }
        default AtomicBoolean getAtomicFlagA() { return getAtomicFlagOne(); }
        default AtomicBoolean getAtomicFlagOne() { return getAvailableFlag(); }
        default AtomicBoolean getAvailableFlag() { return getConnectedFlag(); }
        default AtomicBoolean getConnectedFlag() { return getFirstAtomicFlag(); }
        default AtomicBoolean getFirstAtomicFlag() { return getFirstLoadFlag(); }
        default AtomicBoolean getFirstLoadFlag() { return getFlagOne(); }
        default AtomicBoolean getFlagOne() { return getFlagU(); }
        default AtomicBoolean getFlagU() { return getInitializedFlag(); }
        default AtomicBoolean getInitializedFlag() { return getIsLoading(); }
        default AtomicBoolean getIsLoading() { return getProgressFlag(); }
        default AtomicBoolean getProgressFlag() { return getReadOnlyFlag(); }
        default AtomicBoolean getReadOnlyFlag() { return getResumedFlag(); }
        default AtomicBoolean getResumedFlag() { return getSecondAtomicFlag(); }
        default AtomicBoolean getSecondAtomicFlag() { return getServiceRunningFlag(); }
        default AtomicBoolean getServiceRunningFlag() { return mUpdating(); }
        default AtomicBoolean mUpdating() { return provideAtomicFlagU(); }
        default AtomicBoolean provideAtomicFlagU() { return provideConsumedFlag(); }
        default AtomicBoolean provideConsumedFlag() { return provideRefreshFlag(); }
        default AtomicBoolean provideRefreshFlag() { return provideSecondAtomicFlag(); }
        default AtomicBoolean provideSecondAtomicFlag() { return provideStateFlag(); }
        /**
         * provideStateFlag closes the ring at getDisabledFlag. If mUpdating, the 23rd name, is
         * implemented, getDisabledFlag walks 22 forwards.
         */
        default AtomicBoolean provideStateFlag() { return getDisabledFlag(); }

        /**
         * Third AtomicBoolean ring, with 32 names from getActiveFlag to secondFlag. A call to
         * secondFlag reaches an implemented getActiveFlag in one forward, but from here it can
         * never reach provideStateFlag or any other name of the second ring.
         */
        default AtomicBoolean getActiveFlag() { return booleanFlag3(); }
        default AtomicBoolean booleanFlag3() { return flagThree(); }
        default AtomicBoolean flagThree() { return getAtomicFlagB(); }
        default AtomicBoolean getAtomicFlagB() { return getAtomicFlagTwo(); }
        default AtomicBoolean getAtomicFlagTwo() { return getAwayFlag(); }
        default AtomicBoolean getAwayFlag() { return getDetachedFlag(); }
        default AtomicBoolean getDetachedFlag() { return getDoneFlag(); }
        default AtomicBoolean getDoneFlag() { return getFinishedFlag(); }
        default AtomicBoolean getFinishedFlag() { return getFlagThree(); }
        default AtomicBoolean getFlagThree() { return getFlagV(); }
        default AtomicBoolean getFlagV() { return getForegroundFlag(); }
        default AtomicBoolean getForegroundFlag() { return getIsVisible(); }
        default AtomicBoolean getIsVisible() { return getPagingFlag(); }
        default AtomicBoolean getPagingFlag() { return getPermissionFlag(); }
        default AtomicBoolean getPermissionFlag() { return getRetryFlag(); }
        default AtomicBoolean getRetryFlag() { return getSearchingFlag(); }
        default AtomicBoolean getSearchingFlag() { return getSendingFlag(); }
        default AtomicBoolean getSendingFlag() { return getThirdAtomicFlag(); }
        default AtomicBoolean getThirdAtomicFlag() { return getThirdFlag(); }
        default AtomicBoolean getThirdFlag() { return loading(); }
        default AtomicBoolean loading() { return passwordDialogOpen(); }
        default AtomicBoolean passwordDialogOpen() { return pendingFlag(); }
        default AtomicBoolean pendingFlag() { return provideActiveFlag(); }
        default AtomicBoolean provideActiveFlag() { return provideAtomicFlagV(); }
        default AtomicBoolean provideAtomicFlagV() { return provideEnabledFlag(); }
        default AtomicBoolean provideEnabledFlag() { return provideSecondaryFlag(); }
        default AtomicBoolean provideSecondaryFlag() { return provideStatusFlag(); }
        default AtomicBoolean provideStatusFlag() { return provideSyncFlag(); }
        default AtomicBoolean provideSyncFlag() { return provideThirdAtomicFlag(); }
        default AtomicBoolean provideThirdAtomicFlag() { return provideVisibleFlag(); }
        default AtomicBoolean provideVisibleFlag() { return secondFlag(); }
        default AtomicBoolean secondFlag() { return getActiveFlag(); }

        /**
         * First of three independent LinkedHashMap<String, String> rings, with 36 names from
         * getZodiacMap to urlMap1. AppModule has three map providers, reading the zodiac, eye
         * colour and hair colour arrays, and each pairs keys with values by index.
         */
        default LinkedHashMap<String, String> getZodiacMap() { return ageFilters(); }
        default LinkedHashMap<String, String> ageFilters() { return getCachedUrls(); }
        default LinkedHashMap<String, String> getCachedUrls() { return getCountries(); }
        default LinkedHashMap<String, String> getCountries() { return getEventParams(); }
        default LinkedHashMap<String, String> getEventParams() { return getFirstFields(); }
        default LinkedHashMap<String, String> getFirstFields() { return getFirstLabels(); }
        default LinkedHashMap<String, String> getFirstLabels() { return getFirstMap(); }
        default LinkedHashMap<String, String> getFirstMap() { return getFirstStringMap(); }
        default LinkedHashMap<String, String> getFirstStringMap() { return getMapOne(); }
        default LinkedHashMap<String, String> getMapOne() { return getMapW(); }
        default LinkedHashMap<String, String> getMapW() { return getOptionsMapA(); }
        default LinkedHashMap<String, String> getOptionsMapA() { return getPageCache(); }
        default LinkedHashMap<String, String> getPageCache() { return getPendingMap(); }
        default LinkedHashMap<String, String> getPendingMap() { return getPredictionsMap(); }
        default LinkedHashMap<String, String> getPredictionsMap() { return getPrefsMap(); }
        default LinkedHashMap<String, String> getPrefsMap() { return getScreenNames(); }
        default LinkedHashMap<String, String> getScreenNames() { return getSessionMap(); }
        default LinkedHashMap<String, String> getSessionMap() { return getSexItems(); }
        default LinkedHashMap<String, String> getSexItems() { return getStringMapA(); }
        default LinkedHashMap<String, String> getStringMapA() { return getTitles(); }
        default LinkedHashMap<String, String> getTitles() { return getTrackingParams(); }
        default LinkedHashMap<String, String> getTrackingParams() { return labels(); }
        default LinkedHashMap<String, String> labels() { return linkedMapW(); }
        default LinkedHashMap<String, String> linkedMapW() { return mapOne(); }
        default LinkedHashMap<String, String> mapOne() { return optionsOne(); }
        default LinkedHashMap<String, String> optionsOne() { return provideFieldsMap(); }
        default LinkedHashMap<String, String> provideFieldsMap() { return provideFirstLinkedMap(); }
        default LinkedHashMap<String, String> provideFirstLinkedMap() { return provideFirstParams(); }
        default LinkedHashMap<String, String> provideFirstParams() { return provideFirstStringMap(); }
        default LinkedHashMap<String, String> provideFirstStringMap() { return provideHeadersMap(); }
        default LinkedHashMap<String, String> provideHeadersMap() { return provideLinkedMapW(); }
        default LinkedHashMap<String, String> provideLinkedMapW() { return provideParams(); }
        default LinkedHashMap<String, String> provideParams() { return provideResultMap(); }
        default LinkedHashMap<String, String> provideResultMap() { return provideStringMap(); }
        default LinkedHashMap<String, String> provideStringMap() { return urlMap1(); }
        /**
         * urlMap1 closes this ring. Nothing in it leads to getEyeColorMap or getHairColorMap, so
         * the three maps stay apart.
         */
        default LinkedHashMap<String, String> urlMap1() { return getZodiacMap(); }

        /**
         * Second map ring, with 34 names from getEyeColorMap to urlMap2.
         */
        default LinkedHashMap<String, String> getEyeColorMap() { return getAddressMap(); }
        default LinkedHashMap<String, String> getAddressMap() { return getAgeItems(); }
        default LinkedHashMap<String, String> getAgeItems() { return getCachedTitles(); }
        default LinkedHashMap<String, String> getCachedTitles() { return getCustomParams(); }
        default LinkedHashMap<String, String> getCustomParams() { return getDescriptions(); }
        default LinkedHashMap<String, String> getDescriptions() { return getFirstParams(); }
        default LinkedHashMap<String, String> getFirstParams() { return getMapTwo(); }
        default LinkedHashMap<String, String> getMapTwo() { return getMapX(); }
        default LinkedHashMap<String, String> getMapX() { return getOptionsMapB(); }
        default LinkedHashMap<String, String> getOptionsMapB() { return getParamMap(); }
        default LinkedHashMap<String, String> getParamMap() { return getParamsCache(); }
        default LinkedHashMap<String, String> getParamsCache() { return getRegions(); }
        default LinkedHashMap<String, String> getRegions() { return getSecondEventParams(); }
        default LinkedHashMap<String, String> getSecondEventParams() { return getSecondFields(); }
        default LinkedHashMap<String, String> getSecondFields() { return getSecondLabels(); }
        default LinkedHashMap<String, String> getSecondLabels() { return getSecondMap(); }
        default LinkedHashMap<String, String> getSecondMap() { return getSecondStringMap(); }
        default LinkedHashMap<String, String> getSecondStringMap() { return getStringMapB(); }
        default LinkedHashMap<String, String> getStringMapB() { return getTrackedEvents(); }
        default LinkedHashMap<String, String> getTrackedEvents() { return linkedMapX(); }
        default LinkedHashMap<String, String> linkedMapX() { return mapTwo(); }
        default LinkedHashMap<String, String> mapTwo() { return optionsTwo(); }
        default LinkedHashMap<String, String> optionsTwo() { return parameters(); }
        default LinkedHashMap<String, String> parameters() { return provideFilterMap(); }
        default LinkedHashMap<String, String> provideFilterMap() { return provideHeaders(); }
        default LinkedHashMap<String, String> provideHeaders() { return provideLinkedMapX(); }
        default LinkedHashMap<String, String> provideLinkedMapX() { return provideOrderedMap(); }
        default LinkedHashMap<String, String> provideOrderedMap() { return provideParamsMap(); }
        default LinkedHashMap<String, String> provideParamsMap() { return provideSecondLinkedMap(); }
        default LinkedHashMap<String, String> provideSecondLinkedMap() { return provideSecondParams(); }
        default LinkedHashMap<String, String> provideSecondParams() { return provideSecondStringMap(); }
        default LinkedHashMap<String, String> provideSecondStringMap() { return sexFilters(); }
        default LinkedHashMap<String, String> sexFilters() { return urlMap2(); }
        /**
         * urlMap2 closes the ring at getEyeColorMap. If sexFilters, its 33rd name, is implemented,
         * getEyeColorMap takes 32 forwards.
         */
        default LinkedHashMap<String, String> urlMap2() { return getEyeColorMap(); }

        /**
         * Third map ring and the longest in the interface, with 41 names from getHairColorMap to
         * urlMap3, so a call may walk up to 40 forwards before reaching the one implemented name.
         */
        default LinkedHashMap<String, String> getHairColorMap() { return distanceFilter(); }
        default LinkedHashMap<String, String> distanceFilter() { return extras(); }
        default LinkedHashMap<String, String> extras() { return getActionNames(); }
        default LinkedHashMap<String, String> getActionNames() { return getAttributes(); }
        default LinkedHashMap<String, String> getAttributes() { return getCachedLabels(); }
        default LinkedHashMap<String, String> getCachedLabels() { return getCities(); }
        default LinkedHashMap<String, String> getCities() { return getColorItems(); }
        default LinkedHashMap<String, String> getColorItems() { return getCoordinatesMap(); }
        default LinkedHashMap<String, String> getCoordinatesMap() { return getExtraMap(); }
        default LinkedHashMap<String, String> getExtraMap() { return getFields(); }
        default LinkedHashMap<String, String> getFields() { return getFirstPageCache(); }
        default LinkedHashMap<String, String> getFirstPageCache() { return getFormFields(); }
        default LinkedHashMap<String, String> getFormFields() { return getFormParams(); }
        default LinkedHashMap<String, String> getFormParams() { return getLinks(); }
        default LinkedHashMap<String, String> getLinks() { return getMapThree(); }
        default LinkedHashMap<String, String> getMapThree() { return getMapY(); }
        default LinkedHashMap<String, String> getMapY() { return getNameMap(); }
        default LinkedHashMap<String, String> getNameMap() { return getOptionsMapC(); }
        default LinkedHashMap<String, String> getOptionsMapC() { return getPreferencesMap(); }
        default LinkedHashMap<String, String> getPreferencesMap() { return getQueryMap(); }
        default LinkedHashMap<String, String> getQueryMap() { return getSecondParams(); }
        default LinkedHashMap<String, String> getSecondParams() { return getStringMapC(); }
        default LinkedHashMap<String, String> getStringMapC() { return getThirdEventParams(); }
        default LinkedHashMap<String, String> getThirdEventParams() { return getThirdFields(); }
        default LinkedHashMap<String, String> getThirdFields() { return getThirdLabels(); }
        default LinkedHashMap<String, String> getThirdLabels() { return getThirdMap(); }
        default LinkedHashMap<String, String> getThirdMap() { return getThirdStringMap(); }
        default LinkedHashMap<String, String> getThirdStringMap() { return getValuesMap(); }
        default LinkedHashMap<String, String> getValuesMap() { return linkedMapY(); }
        default LinkedHashMap<String, String> linkedMapY() { return mapThree(); }
        default LinkedHashMap<String, String> mapThree() { return optionsThree(); }
        default LinkedHashMap<String, String> optionsThree() { return provideCookiesMap(); }
        default LinkedHashMap<String, String> provideCookiesMap() { return provideEntryMap(); }
        default LinkedHashMap<String, String> provideEntryMap() { return provideLinkedMapY(); }
        default LinkedHashMap<String, String> provideLinkedMapY() { return provideQueries(); }
        default LinkedHashMap<String, String> provideQueries() { return provideSortMap(); }
        default LinkedHashMap<String, String> provideSortMap() { return provideThirdLinkedMap(); }
        default LinkedHashMap<String, String> provideThirdLinkedMap() { return provideThirdParams(); }
        default LinkedHashMap<String, String> provideThirdParams() { return provideThirdStringMap(); }
        default LinkedHashMap<String, String> provideThirdStringMap() { return urlMap3(); }
        /**
         * urlMap3 returns to getHairColorMap. If a component implements only urlMap3,
         * getHairColorMap walks all forty forwards.
         */
        default LinkedHashMap<String, String> urlMap3() { return getHairColorMap(); }

        /**
         * Fifteen AtomicInteger names, from getCounter to securityLevel; AppModule.provideCounter
         * starts its counter at 1.
         */
        default AtomicInteger getCounter() { return atomicCounter(); }
        default AtomicInteger atomicCounter() { return counter(); }
        default AtomicInteger counter() { return getAtomicCounter(); }
        default AtomicInteger getAtomicCounter() { return getAttemptCounter(); }
        default AtomicInteger getAttemptCounter() { return getLaunchCount(); }
        default AtomicInteger getLaunchCount() { return getPageCounter(); }
        default AtomicInteger getPageCounter() { return getPaneCounter(); }
        default AtomicInteger getPaneCounter() { return getUnreadCount(); }
        default AtomicInteger getUnreadCount() { return mapAuthCounts(); }
        default AtomicInteger mapAuthCounts() { return pageCounter(); }
        default AtomicInteger pageCounter() { return provideAtomicInteger(); }
        default AtomicInteger provideAtomicInteger() { return provideCounter(); }
        default AtomicInteger provideCounter() { return provideSeenCounter(); }
        default AtomicInteger provideSeenCounter() { return securityLevel(); }
        /**
         * securityLevel closes at getCounter. If provideCounter, the thirteenth name, is
         * implemented, getCounter walks twelve forwards.
         */
        default AtomicInteger securityLevel() { return getCounter(); }
    }
}
