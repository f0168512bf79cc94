/*
 * Builds a UserProfilePresenter for Dagger. get creates the presenter with its no-argument
 * constructor and then fills its fields one by one, instead of passing them as constructor
 * arguments. The factory holds twenty-six providers: get reads twenty-four of them and hands the
 * adapter and Realm providers over unopened, so the presenter can obtain those values later
 * itself. The three lifecycle values go through LifecycleComponentInjector and the other
 * twenty-three through UserProfileMembersInjector. Nothing is cached: each get makes a new
 * presenter and asks the twenty-four read providers again, so values that a provider creates per
 * call are not shared between presenters.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;

import io.realm.Realm;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Holds only providers, never resolved values, so building the factory looks nothing up; every
 * lookup happens in get. The constructor and create are the two ways in, and both take the same
 * twenty-six arguments in the same order.
 */
public final class UserProfileFactory implements Factory<UserProfilePresenter> {
  /**
   * Several providers share a type: two CompositeSubscription, two EventBus and three LinkedHashMap<String,
   * String>. Swapping their places in the constructor or in create still compiles but quietly
   * wires the wrong value.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;
  /**
   * Read second in get and passed to LifecycleComponentInjector.setLoadSubscriptions; the field
   * above is read first and passed to setScopeSubscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider;
  private final Provider<TaggedLogger> loggerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<List<Object>> listProvider;
  /**
   * Stored into the presenter as a provider, not as a value, so the presenter decides when, and
   * how often, to obtain a ScreenPagerAdapter.
   */
  private final Provider<ScreenPagerAdapter> adapterProvider;
  private final Provider<TypeEvaluator> typeEvaluatorProvider;
  private final Provider<ViewPager.PageTransformer> pageChangeListenerProvider;
  private final Provider<ActivityHolder> activityProvider;
  private final Provider<com.facebook.CallbackManager> facebookCallbackManagerProvider;
  private final Provider<File> photoFileProvider;
  private final Provider<AvatarUrls> avatarUrlsProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Fills the presenter's imageEventBus field, which is separate from its eventBus field; whether
   * both providers return the same bus is decided by the component that supplies them.
   */
  private final Provider<EventBus> imageEventBusProvider;
  private final Provider<BackHandlerStack> backPressRegistryProvider;
  /**
   * Like adapterProvider, this is handed to the presenter unopened, so no Realm is obtained while
   * the presenter is built.
   */
  private final Provider<Realm> realmProvider;
  private final Provider<RetrofitService> networkProvider;
  private final Provider<ErrorHandler> crashReporterProvider;
  private final Provider<TimeInterpolator> interpolatorProvider;
  private final Provider<android.support.v4.util.SparseArrayCompat<ProfileQuadValue>> colorCacheProvider;
  private final Provider<ApiService> profileRepositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * These three maps feed setEyeColors, setHairColors and setZodiacSigns in that order; because
   * they are LinkedHashMaps, iterating any of them yields entries in the order they were inserted.
   */
  private final Provider<LinkedHashMap<String, String>> eyeColorsProvider;
  private final Provider<LinkedHashMap<String, String>> hairColorsProvider;
  private final Provider<LinkedHashMap<String, String>> zodiacSignsProvider;
  private final Provider<ProfileBindingState> stateProvider;

  /**
   * Only stores the providers and checks none for null. A null provider fails with
   * NullPointerException when get calls it, except adapterProvider and realmProvider, which get
   * passes on as they are.
   */
  public UserProfileFactory(Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider, Provider<TaggedLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<List<Object>> listProvider,
      Provider<ScreenPagerAdapter> adapterProvider, Provider<TypeEvaluator> typeEvaluatorProvider,
      Provider<ViewPager.PageTransformer> pageChangeListenerProvider,
      Provider<ActivityHolder> activityProvider,
      Provider<com.facebook.CallbackManager> facebookCallbackManagerProvider,
      Provider<File> photoFileProvider, Provider<AvatarUrls> avatarUrlsProvider,
      Provider<EventBus> eventBusProvider, Provider<EventBus> imageEventBusProvider,
      Provider<BackHandlerStack> backPressRegistryProvider,
      Provider<Realm> realmProvider, Provider<RetrofitService> networkProvider,
      Provider<ErrorHandler> crashReporterProvider,
      Provider<TimeInterpolator> interpolatorProvider,
      Provider<android.support.v4.util.SparseArrayCompat<ProfileQuadValue>> colorCacheProvider,
      Provider<ApiService> profileRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<LinkedHashMap<String, String>> eyeColorsProvider,
      Provider<LinkedHashMap<String, String>> hairColorsProvider,
      Provider<LinkedHashMap<String, String>> zodiacSignsProvider,
      Provider<ProfileBindingState> stateProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
    this.typeEvaluatorProvider = typeEvaluatorProvider;
    this.pageChangeListenerProvider = pageChangeListenerProvider;
    this.activityProvider = activityProvider;
    this.facebookCallbackManagerProvider = facebookCallbackManagerProvider;
    this.photoFileProvider = photoFileProvider;
    this.avatarUrlsProvider = avatarUrlsProvider;
    this.eventBusProvider = eventBusProvider;
    this.imageEventBusProvider = imageEventBusProvider;
    this.backPressRegistryProvider = backPressRegistryProvider;
    this.realmProvider = realmProvider;
    this.networkProvider = networkProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.interpolatorProvider = interpolatorProvider;
    this.colorCacheProvider = colorCacheProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.eyeColorsProvider = eyeColorsProvider;
    this.hairColorsProvider = hairColorsProvider;
    this.zodiacSignsProvider = zodiacSignsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // A new presenter on every call; all fields below are assigned after construction, so the
    // presenter's constructor cannot rely on any of them.
    UserProfilePresenter instance = new UserProfilePresenter();
    // The lifecycle values are set first: the first CompositeSubscription becomes the scope
    // subscriptions, the second becomes the load subscriptions, and the logger comes next.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, uiSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.get());
    // Providers are read in field order; if one throws, get stops there and the partly filled
    // presenter is dropped, never returned.
    UserProfileMembersInjector.setAppContext(instance, contextProvider.get());
    UserProfileMembersInjector.setPictures(instance, listProvider.get());
    // Passes the provider itself rather than adapterProvider.get(), so no ScreenPagerAdapter is
    // created here.
    UserProfileMembersInjector.setAdapterProvider(instance, adapterProvider);
    UserProfileMembersInjector.setColorEvaluator(instance, typeEvaluatorProvider.get());
    UserProfileMembersInjector.setPageChangeListener(instance, pageChangeListenerProvider.get());
    UserProfileMembersInjector.setActivityHolder(instance, activityProvider.get());
    UserProfileMembersInjector.setFacebookCallbackManager(instance, facebookCallbackManagerProvider.get());
    UserProfileMembersInjector.setPhotoFile(instance, photoFileProvider.get());
    UserProfileMembersInjector.setImageUrls(instance, avatarUrlsProvider.get());
    UserProfileMembersInjector.setEventBus(instance, eventBusProvider.get());
    UserProfileMembersInjector.setImageEventBus(instance, imageEventBusProvider.get());
    UserProfileMembersInjector.setBackPressRegistry(instance, backPressRegistryProvider.get());
    // Also passed unopened, so building the presenter does not obtain a Realm instance.
    UserProfileMembersInjector.setRealmProvider(instance, realmProvider);
    UserProfileMembersInjector.setApi(instance, networkProvider.get());
    UserProfileMembersInjector.setCrashReporter(instance, crashReporterProvider.get());
    UserProfileMembersInjector.setInterpolator(instance, interpolatorProvider.get());
    UserProfileMembersInjector.setColorCache(instance, colorCacheProvider.get());
    UserProfileMembersInjector.setProfileRepository(instance, profileRepositoryProvider.get());
    UserProfileMembersInjector.setAnalytics(instance, analyticsProvider.get());
    UserProfileMembersInjector.setEyeColors(instance, eyeColorsProvider.get());
    UserProfileMembersInjector.setHairColors(instance, hairColorsProvider.get());
    UserProfileMembersInjector.setZodiacSigns(instance, zodiacSignsProvider.get());
    UserProfileMembersInjector.setState(instance, stateProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter list as the constructor. It only forwards, so any
   * change to the parameters has to be made here, in the constructor and in the forwarding call in
   * the same order.
   */
  public static Factory<UserProfilePresenter> create(Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider, Provider<TaggedLogger> loggerProvider,
      Provider<Context> contextProvider, Provider<List<Object>> listProvider,
      Provider<ScreenPagerAdapter> adapterProvider, Provider<TypeEvaluator> typeEvaluatorProvider,
      Provider<ViewPager.PageTransformer> pageChangeListenerProvider,
      Provider<ActivityHolder> activityProvider,
      Provider<com.facebook.CallbackManager> facebookCallbackManagerProvider,
      Provider<File> photoFileProvider, Provider<AvatarUrls> avatarUrlsProvider,
      Provider<EventBus> eventBusProvider, Provider<EventBus> imageEventBusProvider,
      Provider<BackHandlerStack> backPressRegistryProvider,
      Provider<Realm> realmProvider, Provider<RetrofitService> networkProvider,
      Provider<ErrorHandler> crashReporterProvider,
      Provider<TimeInterpolator> interpolatorProvider,
      Provider<android.support.v4.util.SparseArrayCompat<ProfileQuadValue>> colorCacheProvider,
      Provider<ApiService> profileRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<LinkedHashMap<String, String>> eyeColorsProvider,
      Provider<LinkedHashMap<String, String>> hairColorsProvider,
      Provider<LinkedHashMap<String, String>> zodiacSignsProvider,
      Provider<ProfileBindingState> stateProvider) {
    return new UserProfileFactory(ioSchedulerProvider, uiSchedulerProvider, loggerProvider, contextProvider, listProvider, adapterProvider, typeEvaluatorProvider, pageChangeListenerProvider, activityProvider, facebookCallbackManagerProvider, photoFileProvider, avatarUrlsProvider, eventBusProvider, imageEventBusProvider, backPressRegistryProvider, realmProvider, networkProvider, crashReporterProvider, interpolatorProvider, colorCacheProvider, profileRepositoryProvider, analyticsProvider, eyeColorsProvider, hairColorsProvider, zodiacSignsProvider, stateProvider);
  }
}
