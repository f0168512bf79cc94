/*
 * Assembles the application's object graph from a single AppModule. initialize wraps each
 * binding's factory in DoubleCheck, so every binding is created on its first get and then reused
 * for the life of this component. The accessor methods read those cached providers, and the inject
 * methods set fields on App, LocationService, ActivityGalleryViewPager, CloudMessagingService and
 * MintService through static injector helpers. getRealmConfig is the one accessor that calls the
 * module directly on each call. A component can only be obtained through Builder, which must be
 * given a module first.
 */
package pl.fenvitix.whitelabel;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.network2.NetworkMonitorFactory;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingInjector;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationInjector;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintInjector;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedCoreFactory;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.preferences.SharedUserFactory;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AnalyticsTrackerFactory;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ComponentFactory;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.LoggerFactory;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

import retrofit2.Retrofit;

public final class AppComponentImpl implements App.AppComponent {
  /**
   * Backs getDisabledFlag through getFlag. It has its own cache, separate from secondFlagProvider
   * and atomicBooleanProvider, even though all three hold an AtomicBoolean.
   */
  private Provider<AtomicBoolean> flagProvider;

  /**
   * Backs getActiveFlag through getSecondFlag, with its own cached AtomicBoolean.
   */
  private Provider<AtomicBoolean> secondFlagProvider;

  /**
   * These three String-to-String map bindings each cache their own result. getZodiacMap,
   * getEyeColorMap and getHairColorMap each read exactly one of them.
   */
  private Provider<LinkedHashMap<String, String>> headersProvider;

  /**
   * Filled by CacheMapFactory from provideEyeColorMap, and read by getEyeColorMap through
   * getCacheMap.
   */
  private Provider<LinkedHashMap<String, String>> cacheMapProvider;

  /**
   * Filled by PreferencesMapFactory from provideHairColorMap, and read by getPreferencesMap.
   */
  private Provider<LinkedHashMap<String, String>> preferencesMapProvider;

  private Provider<AtomicInteger> atomicIntegerProvider;

  /**
   * Cached module Context. It is an input to SharedCore, SharedUser, ErrorHandler, AvatarUrls and
   * the three map bindings, so it must be assigned before any of them.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached TaggedLogger. It is shared by SharedCore, SharedUser, AnalyticsTracker, Realm creation
   * and the logger fields of three services.
   */
  private Provider<TaggedLogger> utilsProvider;

  private Provider<SharedCore> utilsFactoryProvider;

  private Provider<SharedUser> contextFactoryProvider;

  /**
   * Cached EventBus from ConfigFactory2. It is returned by getSessionComponent, feeds
   * NetworkMonitor and ErrorHandler, and is injected into three services.
   */
  private Provider<EventBus> configProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<NetworkMonitor> apiProvider;

  /**
   * Retrofit built with the cached NetworkMonitor. Its one reader is retrofitServiceProvider.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<RetrofitService> retrofitServiceProvider;

  private Provider<com.google.android.gms.analytics.Tracker> googleAnalyticsProvider;

  private Provider<AnalyticsTracker> sessionProvider;

  private Provider<ErrorHandler> networkProvider;

  private Provider<com.bumptech.glide.load.model.Headers> httpClientProvider;

  /**
   * One cached subject, handed to both ActivityGalleryViewPager and CloudMessagingService, so the
   * two hold the same instance.
   */
  private Provider<rx.subjects.BehaviorSubject<Boolean>> booleanSubjectProvider;

  private Provider<AvatarUrls> utilsProvider2;

  private Provider<ApiService> helperProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Two distinct DateTimeFormatter bindings. This one comes from ApiClientFactory and serves
   * getDateTimeFormatter; apiClientProvider2 comes from ConfigFactory and serves getDateFormatter.
   */
  private Provider<org.joda.time.format.DateTimeFormatter> apiClientProvider;

  private Provider<org.joda.time.format.DateTimeFormatter> apiClientProvider2;

  /**
   * Retrofit from provideInstagramRetrofit. It is used only to build the InstagramService.
   */
  private Provider<Retrofit> defaultRetrofitProvider;

  private Provider<InstagramService> instagramServiceProvider;

  /**
   * Retrofit from provideMapsRetrofit. It is used only to build the Google Maps service.
   */
  private Provider<Retrofit> apiRetrofitProvider;

  private Provider<GoogleMapsRetrofitService> googleMapsServiceProvider;

  /**
   * Kept so that getRealmConfig can call the module directly on each request.
   */
  private AppModule module;

  private Provider<AtomicBoolean> atomicBooleanProvider;

  private Provider<MessagesIconViewModel> messagesViewModelProvider;

  /**
   * Private; Builder.build calls it only after confirming that a module was set.
   */
  private AppComponentImpl(AppComponentImpl.Builder builder) {
    initialize(builder);
  }

  public static AppComponentImpl.Builder builder() {
    return new AppComponentImpl.Builder();
  }

  // Scoped providers, created in dependency order.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentImpl.Builder builder) {
    // Order matters. Each create call captures the current value of the provider fields passed to
    // it, so a field used as an input must already be assigned. For example, moving
    // contextProvider below SharedCoreFactory.create would hand that factory a null provider.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));

    this.utilsProvider =
        DoubleCheck.provider(LoggerFactory.getInstance());

    this.utilsFactoryProvider =
        DoubleCheck.provider(SharedCoreFactory.create(contextProvider, utilsProvider));

    this.contextFactoryProvider =
        DoubleCheck.provider(SharedUserFactory.create(contextProvider, utilsProvider));

    this.configProvider =
        DoubleCheck.provider(ConfigFactory2.create(builder.module));

    this.connectivityManagerProvider =
        DoubleCheck.provider(ConnectivityManagerFactory.create(builder.module));

    // Needs configProvider and connectivityManagerProvider to be assigned above.
    this.apiProvider =
        DoubleCheck.provider(NetworkMonitorFactory.create(configProvider, connectivityManagerProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            ApiRetrofitFactory.create(builder.module, apiProvider));

    // The first get here cascades: it builds the NetworkMonitor, then the Retrofit, then the
    // service, and each is cached along the way.
    this.retrofitServiceProvider =
        DoubleCheck.provider(
            RetrofitServiceFactory.create(builder.module, retrofitProvider));

    this.googleAnalyticsProvider =
        DoubleCheck.provider(TrackerFactory.create(builder.module));

    this.sessionProvider =
        DoubleCheck.provider(
            AnalyticsTrackerFactory.create(googleAnalyticsProvider, utilsProvider));

    // ErrorHandler depends on the EventBus, the Context and the AnalyticsTracker assigned above,
    // which in turn needs the Tracker and the logger.
    this.networkProvider =
        DoubleCheck.provider(
            ComponentFactory.create(configProvider, contextProvider, sessionProvider));

    this.httpClientProvider =
        DoubleCheck.provider(HttpClientFactory.create(builder.module));

    this.booleanSubjectProvider =
        DoubleCheck.provider(BooleanSubjectFactory.create(builder.module));

    this.utilsProvider2 =
        DoubleCheck.provider(UtilsFactory.create(builder.module, contextProvider));

    this.helperProvider =
        DoubleCheck.provider(HelperFactory.create(builder.module));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesFactory.create(builder.module));

    this.apiClientProvider =
        DoubleCheck.provider(ApiClientFactory.create(builder.module));

    this.apiClientProvider2 =
        DoubleCheck.provider(ConfigFactory.create(builder.module));

    this.defaultRetrofitProvider =
        DoubleCheck.provider(DefaultRetrofitFactory.create(builder.module));

    this.instagramServiceProvider =
        DoubleCheck.provider(
            InstagramServiceFactory.create(builder.module, defaultRetrofitProvider));

    this.apiRetrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.module));

    this.googleMapsServiceProvider =
        DoubleCheck.provider(
            GoogleMapsServiceFactory.create(builder.module, apiRetrofitProvider));

    this.module = builder.module;

    this.atomicBooleanProvider =
        DoubleCheck.provider(AtomicBooleanFactory.create(builder.module));

    this.messagesViewModelProvider =
        DoubleCheck.provider(MessagesViewModelFactory.create(builder.module));

    this.flagProvider =
        DoubleCheck.provider(FlagFactory.create(builder.module));

    this.secondFlagProvider =
        DoubleCheck.provider(SecondFlagFactory.create(builder.module));

    // The three map bindings each take the cached Context and each cache their own map.
    this.headersProvider =
        DoubleCheck.provider(
            HeadersFactory.create(builder.module, contextProvider));

    this.cacheMapProvider =
        DoubleCheck.provider(
            CacheMapFactory.create(builder.module, contextProvider));

    this.preferencesMapProvider =
        DoubleCheck.provider(
            PreferencesMapFactory.create(builder.module, contextProvider));

    this.atomicIntegerProvider =
        DoubleCheck.provider(AtomicIntegerFactory.create(builder.module));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(LocationService service) {
    injectLocationService(service);
  }

  @Override
  public void inject(ActivityGalleryViewPager activity) {
    injectGalleryViewPager(activity);
  }

  @Override
  public void inject(CloudMessagingService service) {
    injectCloudMessagingService(service);
  }

  @Override
  public void inject(MintService service) {
    injectMintService(service);
  }

  @Override
  public EventBus getSessionComponent() {
    // Returns the cached EventBus, which is the same instance injected into LocationService,
    // CloudMessagingService and MintService.
    return configProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public NetworkMonitor getNetworkMonitor() {
    return apiProvider.get();
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
    return apiClientProvider.get();
  }

  @Override
  public org.joda.time.format.DateTimeFormatter getDateFormatter() {
    return apiClientProvider2.get();
  }

  @Override
  public RetrofitService getRetrofitService() {
    return retrofitServiceProvider.get();
  }

  @Override
  public InstagramService getInstagramService() {
    return instagramServiceProvider.get();
  }

  @Override
  public GoogleMapsRetrofitService getGoogleMapsService() {
    return googleMapsServiceProvider.get();
  }

  @Override
  public TaggedLogger getLogger() {
    return utilsProvider.get();
  }

  @Override
  public SharedCore getSharedCore() {
    return utilsFactoryProvider.get();
  }

  @Override
  public SharedUser getSharedUser() {
    return contextFactoryProvider.get();
  }

  // Not scoped: the module builds a new value on each call.
  @Override
  public Realm getRealmConfig() {
    // Passes the cached logger to provideRealm. A null result throws NullPointerException rather
    // than returning null.
    return Preconditions.checkNotNull(module.provideRealm(utilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AvatarUrls getAvatarUrls() {
    return utilsProvider2.get();
  }

  @Override
  public com.bumptech.glide.load.model.Headers getHeadersProvider() {
    return httpClientProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return helperProvider.get();
  }

  @Override
  public AtomicBoolean getEnabledFlag() {
    return atomicBooleanProvider.get();
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return networkProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return sessionProvider.get();
  }

  @Override
  public MessagesIconViewModel getMessagesIconViewModel() {
    return messagesViewModelProvider.get();
  }

  @Override
  public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
    return booleanSubjectProvider.get();
  }

  @Override
  public AtomicBoolean getDisabledFlag() {
    // Delegates to the public getFlag; both read flagProvider and so return the same instance.
    return getFlag();
  }

  public AtomicBoolean getFlag() {
    return flagProvider.get();
  }

  @Override
  public AtomicBoolean getActiveFlag() {
    // Delegates to getSecondFlag, so both methods return the AtomicBoolean cached in
    // secondFlagProvider.
    return getSecondFlag();
  }

  public AtomicBoolean getSecondFlag() {
    return secondFlagProvider.get();
  }

  @Override
  public LinkedHashMap<String, String> getZodiacMap() {
    // Delegates to getHeadersMap, which reads the map built by HeadersFactory.
    return getHeadersMap();
  }

  public LinkedHashMap<String, String> getHeadersMap() {
    return headersProvider.get();
  }

  @Override
  public LinkedHashMap<String, String> getEyeColorMap() {
    // Delegates to getCacheMap, so both methods return the one cached map.
    return getCacheMap();
  }

  public LinkedHashMap<String, String> getCacheMap() {
    return cacheMapProvider.get();
  }

  @Override
  public LinkedHashMap<String, String> getPreferencesMap() {
    return preferencesMapProvider.get();
  }

  @Override
  public AtomicInteger getCounter() {
    return atomicIntegerProvider.get();
  }

  /**
   * Sets SharedCore as the account store, SharedUser as the session store, and the
   * RetrofitService. Calling this before any accessor triggers creation of those singletons and
   * their whole dependency chain.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setAccountStore(instance, utilsFactoryProvider.get());
    AppFieldInjector.setSessionStore(instance, contextFactoryProvider.get());
    AppFieldInjector.setRetrofitService(instance, retrofitServiceProvider.get());
    return instance;
  }

  /**
   * Gives LocationService the shared logger, EventBus, RetrofitService and ErrorHandler.
   * Retrieving the ErrorHandler also creates the Tracker and AnalyticsTracker if they do not exist
   * yet.
   */
  private LocationService injectLocationService(LocationService instance) {
    LocationInjector.injectLogger(instance, utilsProvider.get());
    LocationInjector.injectEventBus(instance, configProvider.get());
    LocationInjector.injectRetrofitService(instance, retrofitServiceProvider.get());
    LocationInjector.injectErrorHandler(instance, networkProvider.get());
    return instance;
  }

  /**
   * The gallery activity receives the cached Context, the Glide Headers as auth headers, and the
   * shared boolean subject.
   */
  private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager instance) {
    ActivityInjector.injectContext(instance, contextProvider.get());
    ActivityInjector.injectAuthHeaders(instance, httpClientProvider.get());
    ActivityInjector.injectResumedSubject(instance, booleanSubjectProvider.get());
    return instance;
  }

  /**
   * Passes the same boolean subject as the gallery activity receives, together with the shared
   * EventBus, AvatarUrls and logger.
   */
  private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
    CloudMessagingInjector.injectEventBus(instance, configProvider.get());
    CloudMessagingInjector.injectAvatarUrls(instance, utilsProvider2.get());
    CloudMessagingInjector.injectForegroundState(instance, booleanSubjectProvider.get());
    CloudMessagingInjector.injectLogger(instance, utilsProvider.get());
    return instance;
  }

  /**
   * The cached ApiService from HelperFactory is passed as the repository.
   */
  private MintService injectMintService(MintService instance) {
    MintInjector.injectRetrofitService(instance, retrofitServiceProvider.get());
    MintInjector.injectEventBus(instance, configProvider.get());
    MintInjector.injectLogger(instance, utilsProvider.get());
    MintInjector.injectRepository(instance, helperProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Null until module or appModule is called. If called more than once, the last value wins.
     */
    private AppModule module;

    private Builder() {}

    /**
     * This throws IllegalStateException when module(...) was never called, with a message such as
     * "pl.fenvitix.whitelabel.AppModule must be set". Each successful call makes a new
     * component with its own set of cached instances.
     */
    public App.AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public AppComponentImpl.Builder module(AppModule module) {
      // Rejects null immediately with NullPointerException, so build's own check only catches the
      // case where a module was never supplied.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AppComponentImpl.Builder appModule(AppModule module) {
      // Same as module, so callers can use either name.
      return module(module);
    }
  }
}
