/*
 * Supplies the objects the profile editing screen needs, reading nearly all of them from a parent
 * UserProfileScreen.UserProfileComponent. A Builder collects an EditProfileModule and that parent,
 * and build() refuses to continue if either is missing. The constructor then runs initialize()
 * once to wire the Provider fields. These are small wrapper classes that read one parent getter on
 * each get(), plus four providers built from the module. All of them feed
 * EditProfilePresenterFactory, whose result is cached and handed to each EditProfileView passed to
 * inject. The public getters and the other inject overloads bypass the Provider fields: they read
 * the parent through the Parent wrapper at call time and turn a null into a NullPointerException.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.widget.ArrayAdapter;

import io.realm.Realm;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityInjector;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivityView;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileViewInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.DialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileView;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingInjector;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationInjector;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintInjector;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Component for the profile editing screen; everything it exposes comes from the user profile component.
 */
public final class UserProfileEditComponent implements EditProfileComponent.EditProfileInjector {
    /**
     * Parent wrapper around the builder's parent component, set once in initialize. The public
     * getters and the inject*Members methods read through it, while the Provider fields below wrap
     * the unwrapped parent directly.
     */
    private Parent parentComponent;

    /**
     * Holds a StickyBusProvider, which returns the parent's getRetrofitScheduler() on each get().
     * It is the first argument to EditProfilePresenterFactory.create.
     */
    private Provider<rx.subscriptions.CompositeSubscription> eventBus;

    /**
     * Holds the EventBusProvider, which returns the parent's getMainScheduler(). It is passed
     * second. Both fields have the type Provider<CompositeSubscription>, so swapping them at the create call still
     * compiles.
     */
    private Provider<rx.subscriptions.CompositeSubscription> stickyBus;

    /**
     * TaggedLogger from the parent's getPrefsHelper(), wrapped by FileHelperProvider; third
     * argument to the presenter factory.
     */
    private Provider<TaggedLogger> prefsHelper;

    /**
     * ActivityHolder from the parent's getPresenter(). Both SpinnerAdapterFactory and
     * EditProfilePresenterFactory read it, so it must be assigned before either create call.
     */
    private Provider<ActivityHolder> activityHolder;

    /**
     * BackHandlerStack from the parent's getPreferences(), wrapped by FragmentFactoryProvider;
     * fifth argument.
     */
    private Provider<BackHandlerStack> fragmentFactory;

    /**
     * Facebook CallbackManager from the parent; sixth argument to the presenter factory.
     */
    private Provider<com.facebook.CallbackManager> facebookManager;

    /**
     * EventBus from the parent's getAnalytics(), wrapped by LocationStoreProvider; seventh
     * argument.
     */
    private Provider<EventBus> cacheStore;

    /**
     * EventBus from the parent's getSessionComponent(), wrapped by CacheStoreProvider; eighth
     * argument, directly after cacheStore. The two same-typed buses reach the right parameter only
     * by their position.
     */
    private Provider<EventBus> secondaryCacheStore;

    /**
     * Context from the parent. It is passed to three factories: RelationsFactory, SexItemsFactory
     * and EditProfilePresenterFactory.
     */
    private Provider<Context> context;

    /**
     * ProfileEditViewModel from the module's RelationsFactory. Because it is wrapped in
     * DoubleCheck, the first get() builds it and every later get() on this component returns that
     * same instance.
     */
    private Provider<ProfileEditViewModel> presenter;

    /**
     * Adapter for SpinnerItem lists, built from the module and activityHolder; each get() calls
     * through to SpinnerAdapterFactory.
     */
    private Provider<ArrayAdapter<SpinnerItem>> spinnerAdapter;

    /**
     * SpinnerItem list from SexItemsFactory, which takes the module and context; cached after its
     * first get().
     */
    private Provider<List<SpinnerItem>> spinnerItems;

    /**
     * SpinnerItem list from AgeItemsFactory, which takes only the module; cached after its first
     * get(). It goes to the presenter factory before spinnerItems.
     */
    private Provider<List<SpinnerItem>> secondSpinnerItems;

    /**
     * Country map, filled by CitiesProvider, whose getter reads the parent's getCountries().
     */
    private Provider<LinkedHashMap<String, String>> countries;

    /**
     * Region map, filled by CountriesProvider, whose getter reads the parent's getRegions().
     */
    private Provider<LinkedHashMap<String, String>> regions;

    /**
     * City map, filled by RegionsProvider, whose getter reads the parent's getCities(). The three
     * maps share a type and are passed to the presenter factory as countries, regions, cities, in
     * that order.
     */
    private Provider<LinkedHashMap<String, String>> cities;

    /**
     * RetrofitService from the parent, asked for again on every get().
     */
    private Provider<RetrofitService> retrofitService;

    /**
     * ErrorHandler read from the parent's getNetworkUtils() by NetworkUtilsProvider.
     */
    private Provider<ErrorHandler> networkUtils;

    /**
     * Realm from the parent; 18th argument to the presenter factory.
     */
    private Provider<Realm> realm;

    /**
     * AvatarUrls from the parent's getAvatarUrls(), wrapped by DateFormatterProvider.
     */
    private Provider<AvatarUrls> dateFormatter;

    /**
     * Google Maps Retrofit service from the parent; 20th argument.
     */
    private Provider<GoogleMapsRetrofitService> googleMapsService;

    /**
     * File from the parent's getCacheDir(), wrapped by CacheDirProvider. It is the 21st argument,
     * placed right before context.
     */
    private Provider<File> cacheDir;

    /**
     * PaletteColorProvider from the parent's getDeviceInfo(), wrapped by DataFormatterProvider;
     * 23rd argument.
     */
    private Provider<PaletteColorProvider> fileHelper;

    /**
     * Animation TimeInterpolator from the parent's getTimeInterpolator().
     */
    private Provider<TimeInterpolator> timeInterpolator;

    /**
     * Raw TypeEvaluator from the parent's getTypeEvaluator().
     */
    private Provider<TypeEvaluator> typeEvaluator;

    /**
     * ApiService from the parent's getDataSource().
     */
    private Provider<ApiService> dataSource;

    /**
     * AnalyticsTracker from the parent's getResourceUtils(); the last of the 27 arguments to the
     * presenter factory.
     */
    private Provider<AnalyticsTracker> resourceUtils;

    /**
     * EditProfilePresenter built from all 27 providers above and cached by DoubleCheck. Only
     * injectEditProfileViewMembers reads it, so every EditProfileView injected by one component
     * instance receives the same presenter.
     */
    private Provider<EditProfilePresenter> editProfileHelper;

    /**
     * Private, so instances come only from Builder.build(). That method has already checked that
     * module and parentComponent are non-null before initialize reads them.
     */
    private UserProfileEditComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point: returns a Builder with neither module nor parent set. Set both through
     * setModule or editProfileModule and setParentComponent or userProfileComponent before calling
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The wrapper classes implement the raw Provider type, so assigning them to typed Provider
     * fields is an unchecked conversion; the annotation silences those warnings. The wrapper
     * constructors only store the parent and read from it when get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The Parent wrapper and every raw wrapper below share the same parent object.
        // builder.parentComponent is non-null here because build() checked it.
        this.parentComponent = new Parent(builder.parentComponent);
        // The eventBus field takes a StickyBusProvider that returns the parent's
        // getRetrofitScheduler(). The next assignment puts an EventBusProvider into stickyBus.
        this.eventBus = new StickyBusProvider(builder.parentComponent);
        this.stickyBus = new EventBusProvider(builder.parentComponent);
        this.prefsHelper = new FileHelperProvider(builder.parentComponent);
        this.activityHolder = new ActivityHolderProvider(builder.parentComponent);
        this.fragmentFactory = new FragmentFactoryProvider(builder.parentComponent);
        this.facebookManager = new FacebookManagerProvider(builder.parentComponent);
        // cacheStore gets LocationStoreProvider, which returns the parent's getAnalytics().
        // secondaryCacheStore gets CacheStoreProvider, which returns the parent's
        // getSessionComponent().
        this.cacheStore = new LocationStoreProvider(builder.parentComponent);
        this.secondaryCacheStore = new CacheStoreProvider(builder.parentComponent);
        // Order matters because the factories below receive these field values as arguments.
        // context must be set before the presenter and spinnerItems factories, activityHolder
        // before spinnerAdapter, and every field before editProfileHelper. Moving an assignment
        // below its first use would pass null into a factory.
        this.context = new ContextProvider(builder.parentComponent);
        // Built from the module and context, then passed through DoubleCheck.provider, as are spinnerItems,
        // secondSpinnerItems and editProfileHelper.
        this.presenter =
                dagger.internal.DoubleCheck.provider(RelationsFactory.create(builder.module, context));
        // This is the only module-built provider here that is not passed through DoubleCheck.provider.
        this.spinnerAdapter =
                SpinnerAdapterFactory.create(builder.module, activityHolder);
        // Cached like presenter, so the list returned by the first get() is reused by every later
        // get() on this component.
        this.spinnerItems =
                dagger.internal.DoubleCheck.provider(SexItemsFactory.create(builder.module, context));
        // AgeItemsFactory takes only the module, so it does not depend on any provider assigned
        // above.
        this.secondSpinnerItems =
                dagger.internal.DoubleCheck.provider(AgeItemsFactory.create(builder.module));
        // The field and provider class names differ in these three lines. countries is filled by
        // CitiesProvider (getCountries), regions by CountriesProvider (getRegions) and cities by
        // RegionsProvider (getCities). The parent getter each one reads matches the field it
        // fills.
        this.countries = new CitiesProvider(builder.parentComponent);
        this.regions = new CountriesProvider(builder.parentComponent);
        this.cities = new RegionsProvider(builder.parentComponent);
        // None of the wrappers from here down caches its value: each get() asks the parent again
        // and checks the result for null.
        this.retrofitService = new RetrofitServiceProvider(builder.parentComponent);
        this.networkUtils = new NetworkUtilsProvider(builder.parentComponent);
        this.realm = new RealmProvider(builder.parentComponent);
        // dateFormatter is filled with the parent's AvatarUrls through DateFormatterProvider.
        this.dateFormatter = new DateFormatterProvider(builder.parentComponent);
        this.googleMapsService = new GoogleMapsServiceProvider(builder.parentComponent);
        this.cacheDir = new CacheDirProvider(builder.parentComponent);
        // fileHelper is filled by DataFormatterProvider, which returns the parent's
        // getDeviceInfo() PaletteColorProvider.
        this.fileHelper = new DataFormatterProvider(builder.parentComponent);
        this.timeInterpolator = new TimeInterpolatorProvider(builder.parentComponent);
        this.typeEvaluator = new TypeEvaluatorProvider(builder.parentComponent);
        this.dataSource = new DataSourceProvider(builder.parentComponent);
        this.resourceUtils = new ResourceUtilsProvider(builder.parentComponent);
        // The arguments are positional and must follow the factory's parameter order. Several
        // share a type: two Provider<CompositeSubscription>, two EventBus, two List<SpinnerItem> and three
        // LinkedHashMap. A swap among these compiles and only shows at run time. Note that context
        // sits between cacheDir and fileHelper here, not beside presenter.
        this.editProfileHelper =
                dagger.internal.DoubleCheck.provider(EditProfilePresenterFactory.create(eventBus, stickyBus, prefsHelper, activityHolder, fragmentFactory, facebookManager, cacheStore, secondaryCacheStore, presenter, spinnerAdapter, secondSpinnerItems, spinnerItems, countries, regions, cities, retrofitService, networkUtils, realm, dateFormatter, googleMapsService, cacheDir, context, fileHelper, timeInterpolator, typeEvaluator, dataSource, resourceUtils));
    }

    /**
     * Each public inject overload forwards to a private inject*Members method that fills the
     * argument and returns it. Java selects the overload from the argument's compile-time type.
     */
    @Override
    public void inject(App app) {
        injectAppMembers(app);
    }

    /**
     * The location service receives the TaggedLogger, the session EventBus, RetrofitService and
     * ErrorHandler, in that order.
     */
    @Override
    public void inject(LocationService locationService) {
        injectLocationServiceMembers(locationService);
    }

    /**
     * The gallery pager receives the Context, the Glide headers and the BehaviorSubject.
     */
    @Override
    public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
        injectGalleryViewPagerMembers(activityGalleryViewPager);
    }

    /**
     * The cloud messaging service receives the session EventBus, AvatarUrls, the BehaviorSubject
     * and the logger.
     */
    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingServiceMembers(cloudMessagingService);
    }

    /**
     * The Mint service receives RetrofitService, the session EventBus, the logger and ApiService.
     */
    @Override
    public void inject(MintService mintService) {
        injectMintServiceMembers(mintService);
    }

    /**
     * This getter and getAnalytics both return EventBus but read different parent getters.
     * checkNotNull turns a null from the parent into a NullPointerException that carries the given
     * message.
     */
    @Override
    public EventBus getSessionComponent() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same parent Context that ContextProvider hands to the module factories, read through
     * Parent without caching.
     */
    @Override
    public Context getContext() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Read from the parent's getConnectivityMonitor(). No Provider field or inject method uses it;
     * it is only exposed here.
     */
    @Override
    public NetworkMonitor getConnectivityMonitor() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getEventBus and getStickyBus return DateTimeFormatter, a type distinct from the CompositeSubscription held in
     * the eventBus and stickyBus fields.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
        // Parent.getEventBus forwards to the parent's getDateTimeFormatter().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getStickyBus() {
        // Parent.getStickyBus forwards to the parent's getDateFormatter(), a different getter from
        // the one getDateTimeFormatter uses, though both return DateTimeFormatter.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getStickyBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        // Same parent getter as the retrofitService field, but read through Parent on each call.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        // Instagram service; no inject method in this component uses it, it is only exposed.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getPrefsHelper() {
        // TaggedLogger that is also set as the logger on the location, cloud messaging and Mint
        // services and on PokeMatchingDialog.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getApiConfig() {
        // SharedCore from the parent's getApiConfig(); injectAppMembers sets it as the App's
        // account store.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getApiConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getFeatureFlags() {
        // SharedUser from the parent's getFeatureFlags(); injectAppMembers sets it as the App's
        // session store.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getFeatureFlags(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealm() {
        // Realm from the parent, the same getter the realm field wraps.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        // Goes through Parent.getDateFormatter, which reads the parent's getAvatarUrls().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers getImageHeaders() {
        // Glide Headers, also set as the auth headers on ActivityGalleryViewPager.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getImageHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getDataSource() {
        // ApiService from the parent's getDataSource(), the same getter the dataSource field
        // wraps.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getLoadingFlag() {
        // Parent.getLoadingFlag reads the parent's getEnabledFlag().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getNetworkUtils() {
        // Parent.getNetworkUtils reads the parent's getErrorHandler().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getResourceUtils() {
        // AnalyticsTracker handed to ScreenTransition and several dialogs under names such as
        // setAnalytics, setTracker, injectAnalytics and setViewTracker.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        // MessagesIconViewModel from the parent; no inject method here uses it.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
        // BehaviorSubject<Boolean>, also set as the resumed subject on the gallery pager and as
        // the foreground state on the cloud messaging service.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getRefreshFlag() {
        // Parent.getRefreshFlag reads the parent's getDisabledFlag(). getLoadingFlag,
        // getRefreshFlag and getBusyFlag all return AtomicBoolean, so only the getter name keeps
        // them apart.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRefreshFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getBusyFlag() {
        // Parent.getBusyFlag reads the parent's getActiveFlag().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getBusyFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getCountries() {
        // Read through Parent on each call. The countries Provider field reaches the same parent
        // getter separately, through CitiesProvider.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getCountries(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getRegions() {
        // Same parent getter as the regions field, which reaches it through CountriesProvider.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRegions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getCities() {
        // Same parent getter as the cities field, which reaches it through RegionsProvider.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getCities(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Gives a ScopedActivity only its activity holder. injectUserProfileActivityMembers sets the
     * same holder and adds a presenter.
     */
    @Override
    public void inject(ScopedActivity scopedActivity) {
        injectScopedActivityMembers(scopedActivity);
    }

    @Override
    public void inject(ScreenTransition screenTransition) {
        // Sets five fields on a ScreenTransition: activity holder, tracker, main scheduler,
        // navigator and transition state.
        injectScreenTransitionMembers(screenTransition);
    }

    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        // CompositeSubscription from the parent's getRetrofitScheduler(); the eventBus field wraps
        // the same getter.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        // CompositeSubscription from the parent's getMainScheduler(). The stickyBus field,
        // ScreenTransition and six of the dialog injections use it.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getPresenter() {
        // Returns the parent's ActivityHolder, the value given to scoped activities,
        // ScreenTransition and three dialogs.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        // TreeNavigator from the parent, set as the navigator on each injected ScreenTransition.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        // ScreenTransition.TransitionState from the parent's getAuthComponent(), set as the state
        // on each injected ScreenTransition.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        // BackHandlerStack from the parent's getPreferences(); the fragmentFactory field wraps the
        // same getter.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        // Parent.getNetworkMonitor forwards to the parent's getScreenPagerAdapter().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        // PaletteColorProvider from the parent's getDeviceInfo(); the fileHelper field wraps the
        // same getter.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EventBus getAnalytics() {
        // EventBus from the parent's getAnalytics(). It is given to the AcceptTerms, SearchFilter,
        // MenuSheet (as router) and ConversationSheet dialogs, and as the session cache of
        // PokeMatchingDialog.
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialogMembers(setPasswordDialog);
    }

    @Override
    public void inject(RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordDialogMembers(restorePasswordDialog);
    }

    @Override
    public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
        injectPokeOutDialogPresenterMembers(pokeOutDialogPresenter);
    }

    @Override
    public void inject(PokeMatchingDialog pokeMatchingDialog) {
        injectPokeMatchingDialogMembers(pokeMatchingDialog);
    }

    @Override
    public void inject(AcceptTermsDialog acceptTermsDialog) {
        injectAcceptTermsDialogMembers(acceptTermsDialog);
    }

    @Override
    public void inject(SearchFilterDialog searchFilterDialog) {
        injectSearchFilterDialogMembers(searchFilterDialog);
    }

    @Override
    public void inject(MenuSheetDialog menuSheetDialog) {
        injectMenuSheetDialogMembers(menuSheetDialog);
    }

    @Override
    public void inject(ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialogMembers(conversationSheetDialog);
    }

    /**
     * The activity receives both the activity holder, through ScopedActivityInjector, and the
     * activity presenter.
     */
    @Override
    public void inject(UserProfileActivity userProfileActivity) {
        injectUserProfileActivityMembers(userProfileActivity);
    }

    @Override
    public void inject(UserProfileActivityView userProfileActivityView) {
        injectUserProfileActivityViewMembers(userProfileActivityView);
    }

    /**
     * Parent.getUserProfileActivityPresenter reads the parent's getPresenter4().
     */
    @Override
    public UserProfilePresenter getUserProfileActivityPresenter() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getUserProfileActivityPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.facebook.CallbackManager getFacebookManager() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getFacebookManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(UserProfileView userProfileView) {
        injectUserProfileViewMembers(userProfileView);
    }

    /**
     * Returns the screens.userprofile UserProfilePresenter, a different type from the
     * activity.userprofile one returned by getUserProfileActivityPresenter. It is read from the
     * parent's getUserProfileViewProvider().
     */
    @Override
    public pl.fenvitix.whitelabel.components.screens.userprofile.UserProfilePresenter getUserProfileView() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getUserProfileView(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public File getCacheDir() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getCacheDir(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TimeInterpolator getTimeInterpolator() {
        // Parent.getTimeInterpolator reads the parent's getInterpolator().
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getTimeInterpolator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TypeEvaluator getTypeEvaluator() {
        return dagger.internal.Preconditions.checkNotNull(parentComponent.getTypeEvaluator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The only inject overload that uses an object built in this component: the cached
     * EditProfilePresenter.
     */
    @Override
    public void inject(EditProfileView editProfileView) {
        injectEditProfileViewMembers(editProfileView);
    }

    /**
     * Sets three App fields in order, and each value is null-checked just before its setter. A
     * null from the parent therefore throws after the earlier setters have run, leaving the App
     * partly injected.
     */
    private App injectAppMembers(App app) {
        AppFieldInjector.setAccountStore(app, dagger.internal.Preconditions.checkNotNull(parentComponent.getApiConfig(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(app, dagger.internal.Preconditions.checkNotNull(parentComponent.getFeatureFlags(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(app, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return app;
    }

    /**
     * Both the event bus and the error handler come through Parent: getSessionComponent and
     * getNetworkUtils, which reads the parent's getErrorHandler().
     */
    private LocationService injectLocationServiceMembers(LocationService locationService) {
        LocationInjector.setLogger(locationService, dagger.internal.Preconditions.checkNotNull(parentComponent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(locationService, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(locationService, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(locationService, dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
        return locationService;
    }

    /**
     * All three values go through ActivityInjector; the resumed subject is the shared
     * BehaviorSubject.
     */
    private ActivityGalleryViewPager injectGalleryViewPagerMembers(ActivityGalleryViewPager activityGalleryViewPager) {
        ActivityInjector.injectContext(activityGalleryViewPager, dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(activityGalleryViewPager, dagger.internal.Preconditions.checkNotNull(parentComponent.getImageHeaders(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(activityGalleryViewPager, dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        return activityGalleryViewPager;
    }

    /**
     * The image URL provider set here is the AvatarUrls value, read through
     * Parent.getDateFormatter.
     */
    private CloudMessagingService injectCloudMessagingServiceMembers(CloudMessagingService cloudMessagingService) {
        CloudMessagingInjector.setEventBus(cloudMessagingService, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setImageUrlProvider(cloudMessagingService, dagger.internal.Preconditions.checkNotNull(parentComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(cloudMessagingService, dagger.internal.Preconditions.checkNotNull(parentComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(cloudMessagingService, dagger.internal.Preconditions.checkNotNull(parentComponent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method"));
        return cloudMessagingService;
    }

    /**
     * The ApiService set here comes from getDataSource, the same value SetPasswordDialog receives
     * as its account service.
     */
    private MintService injectMintServiceMembers(MintService mintService) {
        MintInjector.setRetrofitService(mintService, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(mintService, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(mintService, dagger.internal.Preconditions.checkNotNull(parentComponent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(mintService, dagger.internal.Preconditions.checkNotNull(parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return mintService;
    }

    /**
     * Sets only the ActivityHolder from getPresenter().
     */
    private ScopedActivity injectScopedActivityMembers(ScopedActivity scopedActivity) {
        ScopedActivityInjector.setActivityHolder(scopedActivity, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return scopedActivity;
    }

    /**
     * All five values come through Parent. The activity is the ActivityHolder from getPresenter(),
     * and the state is the TransitionState from getAuthComponent().
     */
    private ScreenTransition injectScreenTransitionMembers(ScreenTransition screenTransition) {
        TransitionInjector.setActivity(screenTransition, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(screenTransition, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(screenTransition, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(screenTransition, dagger.internal.Preconditions.checkNotNull(parentComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(screenTransition, dagger.internal.Preconditions.checkNotNull(parentComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return screenTransition;
    }

    /**
     * The set-password dialog receives the main scheduler, ApiService as its account service,
     * RetrofitService, the error handler and analytics.
     */
    private SetPasswordDialog injectSetPasswordDialogMembers(SetPasswordDialog setPasswordDialog) {
        SetPasswordDialogInjector.setMainScheduler(setPasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(setPasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(setPasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(setPasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(setPasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        return setPasswordDialog;
    }

    /**
     * Receives the same scheduler, Retrofit, error handler and analytics values plus the session
     * EventBus. Unlike SetPasswordDialog it receives no ApiService.
     */
    private RestorePasswordDialog injectRestorePasswordDialogMembers(RestorePasswordDialog restorePasswordDialog) {
        RestorePasswordDialogInjector.setMainScheduler(restorePasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(restorePasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(restorePasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(restorePasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(restorePasswordDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return restorePasswordDialog;
    }

    /**
     * Three fields only: main scheduler, analytics and error handler.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenterMembers(PokeOutDialogPresenter pokeOutDialogPresenter) {
        PokeOutDialogPresenterInjector.setMainScheduler(pokeOutDialogPresenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(pokeOutDialogPresenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setErrorHandler(pokeOutDialogPresenter, dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
        return pokeOutDialogPresenter;
    }

    /**
     * Ten setters through DialogPresenterInjector. Both EventBus getters are used:
     * getSessionComponent as the event bus and getAnalytics as the session cache.
     */
    private PokeMatchingDialog injectPokeMatchingDialogMembers(PokeMatchingDialog pokeMatchingDialog) {
        DialogPresenterInjector.setMainScheduler(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(pokeMatchingDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return pokeMatchingDialog;
    }

    /**
     * The EventBus set here is the getAnalytics one, not getSessionComponent.
     */
    private AcceptTermsDialog injectAcceptTermsDialogMembers(AcceptTermsDialog acceptTermsDialog) {
        AcceptTermsDialogInjector.setEventBus(acceptTermsDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(acceptTermsDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setMainScheduler(acceptTermsDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return acceptTermsDialog;
    }

    /**
     * Receives the scheduler, the tracker, ApiService, the getAnalytics EventBus and the
     * ActivityHolder.
     */
    private SearchFilterDialog injectSearchFilterDialogMembers(SearchFilterDialog searchFilterDialog) {
        SearchFilterDialogInjector.setMainScheduler(searchFilterDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(searchFilterDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(searchFilterDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(searchFilterDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(searchFilterDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return searchFilterDialog;
    }

    /**
     * Two fields: the analytics tracker, and the getAnalytics EventBus as the router.
     */
    private MenuSheetDialog injectMenuSheetDialogMembers(MenuSheetDialog menuSheetDialog) {
        MenuSheetInjector.injectAnalytics(menuSheetDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(menuSheetDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return menuSheetDialog;
    }

    /**
     * One field: the getAnalytics EventBus.
     */
    private ConversationSheetDialog injectConversationSheetDialogMembers(ConversationSheetDialog conversationSheetDialog) {
        ConversationSheetInjector.injectEventBus(conversationSheetDialog, dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return conversationSheetDialog;
    }

    /**
     * Runs ScopedActivityInjector before the presenter setter, giving the activity the same holder
     * that a plain ScopedActivity receives.
     */
    private UserProfileActivity injectUserProfileActivityMembers(UserProfileActivity userProfileActivity) {
        ScopedActivityInjector.setActivityHolder(userProfileActivity, dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        UserProfileActivityInjector.setPresenter(userProfileActivity, dagger.internal.Preconditions.checkNotNull(parentComponent.getUserProfileActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
        return userProfileActivity;
    }

    /**
     * The view receives the activity presenter from getPresenter4() through the imported
     * activity.userprofile UserProfileViewInjector.
     */
    private UserProfileActivityView injectUserProfileActivityViewMembers(UserProfileActivityView userProfileActivityView) {
        UserProfileViewInjector.setPresenter(userProfileActivityView, dagger.internal.Preconditions.checkNotNull(parentComponent.getUserProfileActivityPresenter(), "Cannot return null from a non-@Nullable component method"));
        return userProfileActivityView;
    }

    /**
     * Uses the same-named UserProfileViewInjector from the screens.userprofile package, fully
     * qualified because the imported one belongs to activity.userprofile.
     */
    private UserProfileView injectUserProfileViewMembers(UserProfileView userProfileView) {
        pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileViewInjector.setPresenter(userProfileView, dagger.internal.Preconditions.checkNotNull(parentComponent.getUserProfileView(), "Cannot return null from a non-@Nullable component method"));
        return userProfileView;
    }

    /**
     * Calls editProfileHelper.get(). The first call on this component creates the presenter from
     * the factory's providers; later calls return the same instance held by DoubleCheck.
     */
    private EditProfileView injectEditProfileViewMembers(EditProfileView instance) {
        EditProfileViewMembersInjector.injectPresenter(instance, editProfileHelper.get());
        return instance;
    }

    /**
     * Collects the two required inputs. The setters reject null at once via checkNotNull, and
     * calling one again replaces the stored value.
     */
    public static final class Builder {
        private EditProfileComponent.EditProfileModule module;

        private UserProfileScreen.UserProfileComponent parentComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the parent, and names the missing type by its canonical
         * class name. Each call makes a new component with its own cached providers, so two builds
         * from one Builder do not share an EditProfilePresenter.
         */
        public EditProfileComponent.EditProfileInjector build() {
            if (module == null) {
                throw new IllegalStateException(EditProfileComponent.EditProfileModule.class.getCanonicalName() + " must be set");
            }
            if (parentComponent == null) {
                throw new IllegalStateException(UserProfileScreen.UserProfileComponent.class.getCanonicalName() + " must be set");
            }
            return new UserProfileEditComponent(this);
        }

        /**
         * Throws NullPointerException immediately on null rather than leaving the check to
         * build().
         */
        public Builder setModule(EditProfileComponent.EditProfileModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as setModule; the stored parent is what initialize wraps in Parent and in
         * every Provider class.
         */
        public Builder setParentComponent(UserProfileScreen.UserProfileComponent component) {
            this.parentComponent = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * The names EditProfileComponent.convert uses for setParentComponent and setModule.
         */
        public Builder userProfileComponent(UserProfileScreen.UserProfileComponent component) {
            return setParentComponent(component);
        }

        /**
         * Alias of setModule, returning the same Builder for chaining.
         */
        public Builder editProfileModule(EditProfileComponent.EditProfileModule module) {
            return setModule(module);
        }
    }

    /**
     * Fills the countries field. Each get() reads the parent's getCountries() and throws
     * NullPointerException with the message if it is null.
     */
    private static class CitiesProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getCities();
        }

        CitiesProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public LinkedHashMap<String, String> getCities() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getCountries(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills the regions field by reading the parent's getRegions() on each get().
     */
    private static class CountriesProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getCountries();
        }

        CountriesProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public LinkedHashMap<String, String> getCountries() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getRegions(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills the cities field by reading the parent's getCities() on each get().
     */
    private static class RegionsProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getRegions();
        }

        RegionsProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public LinkedHashMap<String, String> getRegions() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getCities(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills retrofitService from the parent's getRetrofitService().
     */
    private static class RetrofitServiceProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getRetrofitService();
        }

        RetrofitServiceProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public RetrofitService getRetrofitService() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills networkUtils by reading the parent's getNetworkUtils().
     */
    private static class NetworkUtilsProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getNetworkUtils();
        }

        NetworkUtilsProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public ErrorHandler getNetworkUtils() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getNetworkUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills the realm field from the parent's getRealm().
     */
    private static class RealmProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getRealm();
        }

        RealmProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public Realm getRealm() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills dateFormatter with the parent's getAvatarUrls().
     */
    private static class DateFormatterProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getDateFormatter();
        }

        DateFormatterProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public AvatarUrls getDateFormatter() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills googleMapsService from the parent's getGoogleMapsService().
     */
    private static class GoogleMapsServiceProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getGoogleMapsService();
        }

        GoogleMapsServiceProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public GoogleMapsRetrofitService getGoogleMapsService() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns getFile(), which reads the parent's getCacheDir().
     */
    private static class CacheDirProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getFile();
        }

        CacheDirProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public File getFile() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getCacheDir(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills fileHelper with the PaletteColorProvider from the parent's getDeviceInfo().
     */
    private static class DataFormatterProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getDataFormatter();
        }

        DataFormatterProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public PaletteColorProvider getDataFormatter() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills timeInterpolator from the parent's getTimeInterpolator().
     */
    private static class TimeInterpolatorProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getTimeInterpolator();
        }

        TimeInterpolatorProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public TimeInterpolator getTimeInterpolator() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getTimeInterpolator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills typeEvaluator from the parent's getTypeEvaluator().
     */
    private static class TypeEvaluatorProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getTypeEvaluator();
        }

        TypeEvaluatorProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public TypeEvaluator getTypeEvaluator() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getTypeEvaluator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills dataSource from the parent's getDataSource().
     */
    private static class DataSourceProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getDataSource();
        }

        DataSourceProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public ApiService getDataSource() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills resourceUtils from the parent's getResourceUtils().
     */
    private static class ResourceUtilsProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getResourceUtils();
        }

        ResourceUtilsProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public AnalyticsTracker getResourceUtils() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getResourceUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills context. It is the one wrapper whose value reaches three factories.
     */
    private static class ContextProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getContext();
        }

        ContextProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public Context getContext() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills secondaryCacheStore with the parent's getSessionComponent() EventBus.
     */
    private static class CacheStoreProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getCacheStore();
        }

        CacheStoreProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public EventBus getCacheStore() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills cacheStore with the parent's getAnalytics() EventBus.
     */
    private static class LocationStoreProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getLocationStore();
        }

        LocationStoreProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public EventBus getLocationStore() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills facebookManager from the parent's getFacebookManager().
     */
    private static class FacebookManagerProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getFacebookManager();
        }

        FacebookManagerProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public com.facebook.CallbackManager getFacebookManager() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getFacebookManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills prefsHelper with the TaggedLogger from the parent's getPrefsHelper().
     */
    private static class FileHelperProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getFileHelper();
        }

        FileHelperProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public TaggedLogger getFileHelper() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getPrefsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills fragmentFactory with the BackHandlerStack from the parent's getPreferences().
     */
    private static class FragmentFactoryProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getFragmentFactory();
        }

        FragmentFactoryProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public BackHandlerStack getFragmentFactory() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills activityHolder with the ActivityHolder from the parent's getPresenter().
     */
    private static class ActivityHolderProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getActivityHolder();
        }

        ActivityHolderProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public ActivityHolder getActivityHolder() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills stickyBus. The value is read afresh on each get() and not cached here.
     */
    private static class EventBusProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getEventBus();
        }

        EventBusProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public rx.subscriptions.CompositeSubscription getEventBus() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fills eventBus with the parent's getRetrofitScheduler(), read afresh on each get().
     */
    private static class StickyBusProvider implements Provider {
        private final UserProfileScreen.UserProfileComponent parentComponent;

        @Override
        public Object get() {
            return getStickyBus();
        }

        StickyBusProvider(UserProfileScreen.UserProfileComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        public rx.subscriptions.CompositeSubscription getStickyBus() {
            return dagger.internal.Preconditions.checkNotNull(parentComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent component under the getter names this component calls it by, each forwarding to
     * the parent's getter of the same type.
     */
    private static final class Parent {
        /**
         * Raw parent. Parent's getters return its values without a null check, leaving that to the
         * component methods that call them.
         */
        private final UserProfileScreen.UserProfileComponent parent;

        Parent(UserProfileScreen.UserProfileComponent parent) {
            this.parent = parent;
        }

        EventBus getSessionComponent() { return parent.getSessionComponent(); }
        Context getContext() { return parent.getContext(); }
        NetworkMonitor getConnectivityMonitor() { return parent.getConnectivityMonitor(); }
        /**
         * getEventBus and getStickyBus read two different DateTimeFormatter getters:
         * getDateTimeFormatter here and getDateFormatter on the next getter.
         */
        org.joda.time.format.DateTimeFormatter getEventBus() { return parent.getDateTimeFormatter(); }
        org.joda.time.format.DateTimeFormatter getStickyBus() { return parent.getDateFormatter(); }
        RetrofitService getRetrofitService() { return parent.getRetrofitService(); }
        InstagramService getInstagramService() { return parent.getInstagramService(); }
        GoogleMapsRetrofitService getGoogleMapsService() { return parent.getGoogleMapsService(); }
        TaggedLogger getPrefsHelper() { return parent.getPrefsHelper(); }
        SharedCore getApiConfig() { return parent.getApiConfig(); }
        SharedUser getFeatureFlags() { return parent.getFeatureFlags(); }
        Realm getRealm() { return parent.getRealm(); }
        /**
         * Named getDateFormatter here but returns AvatarUrls from the parent's getAvatarUrls().
         */
        AvatarUrls getDateFormatter() { return parent.getAvatarUrls(); }
        com.bumptech.glide.load.model.Headers getImageHeaders() { return parent.getImageHeaders(); }
        ApiService getDataSource() { return parent.getDataSource(); }
        /**
         * The three AtomicBoolean getters map to the parent's getEnabledFlag, getDisabledFlag and
         * getActiveFlag respectively.
         */
        AtomicBoolean getLoadingFlag() { return parent.getEnabledFlag(); }
        /**
         * ErrorHandler comes from the parent's getErrorHandler().
         */
        ErrorHandler getNetworkUtils() { return parent.getErrorHandler(); }
        AnalyticsTracker getResourceUtils() { return parent.getResourceUtils(); }
        MessagesIconViewModel getMessagesIconViewModel() { return parent.getMessagesIconViewModel(); }
        rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() { return parent.getBooleanSubject(); }
        AtomicBoolean getRefreshFlag() { return parent.getDisabledFlag(); }
        AtomicBoolean getBusyFlag() { return parent.getActiveFlag(); }
        LinkedHashMap<String, String> getCountries() { return parent.getCountries(); }
        LinkedHashMap<String, String> getRegions() { return parent.getRegions(); }
        LinkedHashMap<String, String> getCities() { return parent.getCities(); }
        AtomicInteger getCounter() { return parent.getCounter(); }
        rx.subscriptions.CompositeSubscription getRetrofitScheduler() { return parent.getRetrofitScheduler(); }
        rx.subscriptions.CompositeSubscription getMainScheduler() { return parent.getMainScheduler(); }
        ScreenFactory getScreenUtils() { return parent.getScreenUtils(); }
        /**
         * ActivityHolder from the parent's getPresenter().
         */
        ActivityHolder getPresenter() { return parent.getPresenter(); }
        TreeNavigator getNavigator() { return parent.getNavigator(); }
        ScreenTransition.TransitionState getAuthComponent() { return parent.getAuthComponent(); }
        BackHandlerStack getPreferences() { return parent.getPreferences(); }
        /**
         * getNetworkMonitor returns a ScreenPagerAdapter from the parent's
         * getScreenPagerAdapter(); the connectivity monitor is getConnectivityMonitor.
         */
        ScreenPagerAdapter getNetworkMonitor() { return parent.getScreenPagerAdapter(); }
        ScreenRecyclerAdapter getImageLoader() { return parent.getImageLoader(); }
        PaletteColorProvider getDeviceInfo() { return parent.getDeviceInfo(); }
        EventBus getAnalytics() { return parent.getAnalytics(); }
        /**
         * Activity presenter from the parent's getPresenter4().
         */
        UserProfilePresenter getUserProfileActivityPresenter() { return parent.getPresenter4(); }
        com.facebook.CallbackManager getFacebookManager() { return parent.getFacebookManager(); }
        /**
         * Screen presenter from the parent's getUserProfileViewProvider().
         */
        pl.fenvitix.whitelabel.components.screens.userprofile.UserProfilePresenter getUserProfileView() {
            return parent.getUserProfileViewProvider();
        }
        File getCacheDir() { return parent.getCacheDir(); }
        /**
         * TimeInterpolator from the parent's getInterpolator().
         */
        TimeInterpolator getTimeInterpolator() { return parent.getInterpolator(); }
        TypeEvaluator getTypeEvaluator() { return parent.getTypeEvaluator(); }
    }
}
