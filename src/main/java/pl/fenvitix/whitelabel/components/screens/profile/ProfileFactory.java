/*
 * Builds ProfilePresenter objects from twenty-eight providers stored by the constructor. Each
 * get() call makes a new presenter, fills three lifecycle base fields through
 * LifecycleComponentInjector, then fills the screen fields through ProfileInjector in field order.
 * Twenty-six providers are resolved on the spot, once per presenter. The gallery adapter and menu
 * adapter providers are handed over unresolved, so the presenter decides when, and how often, to
 * obtain those objects. newInstance wraps the constructor, create wraps newInstance while widening
 * the accepted page transformer provider, and a() returns what get() returns.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.support.v4.view.ViewPager;

import java.util.List;
import java.util.Map;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProfileFactory implements dagger.internal.Factory {
  /**
   * Yields the CompositeSubscription passed to setScopeSubscriptions; mainScheduler's value goes
   * to setLoadSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;
  /**
   * TaggedLogger for the lifecycle base fields; the AnalyticsTracker comes separately from
   * analytics.
   */
  private final javax.inject.Provider<TaggedLogger> taggedLogger;
  /**
   * Stored as a provider and never called here, so the presenter gets a ScreenPagerAdapter only
   * when it asks for one.
   */
  private final javax.inject.Provider<ScreenPagerAdapter> galleryAdapter;
  /**
   * Typed exactly as ViewPager.PageTransformer; create accepts a provider of any subtype and casts
   * it to this type.
   */
  private final javax.inject.Provider<ViewPager.PageTransformer> pageChangeListener;
  private final javax.inject.Provider<RetrofitService> retrofit;
  private final javax.inject.Provider<ErrorHandler> errorHandler;
  /**
   * eventBus and messageBus share the EventBus type; only the order of the setter calls in get()
   * keeps them apart.
   */
  private final javax.inject.Provider<EventBus> eventBus;
  private final javax.inject.Provider<EventBus> messageBus;
  /**
   * Yields an ApiService; ProfileInjector stores it in the presenter's apiService field, not one
   * named profileRepository.
   */
  private final javax.inject.Provider<ApiService> profileRepository;
  /**
   * Resolved once per presenter; ProfileInjector assigns the list itself to the presenter, so no
   * copy is made.
   */
  private final javax.inject.Provider<List<Object>> items;
  /**
   * Map from String keys to ProfileDetails, handed over the same way as items.
   */
  private final javax.inject.Provider<Map<String, ProfileDetails>> profilesById;
  private final javax.inject.Provider<BackHandlerStack> registry;
  /**
   * Each BehaviorSubject provider from here down is resolved once per presenter, so each of the
   * presenter's subject fields holds a single subject object.
   */
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject;
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<String>> userIdSubject;
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<ProfileState>> profileDataSubject;
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandSubject;
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> collapseSubject;
  /**
   * Yields AvatarUrls; ProfileInjector stores it as avatarUrls.
   */
  private final javax.inject.Provider<AvatarUrls> imageUrlResolver;
  /**
   * Raw TypeEvaluator, so the evaluated type is not checked at compile time.
   */
  private final javax.inject.Provider<TypeEvaluator> colorEvaluator;
  private final javax.inject.Provider<TimeInterpolator> interpolator;
  private final javax.inject.Provider<ActivityHolder> activityHolder;
  private final javax.inject.Provider<ProfileViewModel> profileViewModel;
  private final javax.inject.Provider<AnalyticsTracker> analytics;
  /**
   * Third BehaviorSubject<Boolean>, set near the end of get() rather than beside expandSubject and
   * collapseSubject.
   */
  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandedSubject;
  /**
   * Boxed Integer passed to setMaxPictures as is, so a null from the provider would be stored
   * rather than throw here.
   */
  private final javax.inject.Provider<Integer> maxPictures;
  /**
   * Like galleryAdapter, passed on as a provider; get() never calls it.
   */
  private final javax.inject.Provider<MenuAdapter> menuAdapter;
  private final javax.inject.Provider<Context> context;

  /**
   * Several parameters share a type: the two CompositeSubscription schedulers, eventBus and messageBus, and the
   * Boolean subjects expandSubject, collapseSubject and expandedSubject. A swapped argument still
   * compiles, so keep this order the same as in newInstance.
   */
  public ProfileFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler, javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> taggedLogger, javax.inject.Provider<ScreenPagerAdapter> galleryAdapter,
      javax.inject.Provider<ViewPager.PageTransformer> pageChangeListener, javax.inject.Provider<RetrofitService> retrofit,
      javax.inject.Provider<ErrorHandler> errorHandler, javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<EventBus> messageBus,
      javax.inject.Provider<ApiService> profileRepository, javax.inject.Provider<List<Object>> items,
      javax.inject.Provider<Map<String, ProfileDetails>> profilesById, javax.inject.Provider<BackHandlerStack> registry,
      javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject, javax.inject.Provider<rx.subjects.BehaviorSubject<String>> userIdSubject,
      javax.inject.Provider<rx.subjects.BehaviorSubject<ProfileState>> profileDataSubject,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandSubject, javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> collapseSubject,
      javax.inject.Provider<AvatarUrls> imageUrlResolver, javax.inject.Provider<TypeEvaluator> colorEvaluator,
      javax.inject.Provider<TimeInterpolator> interpolator, javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<ProfileViewModel> profileViewModel, javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandedSubject, javax.inject.Provider<Integer> maxPictures,
      javax.inject.Provider<MenuAdapter> menuAdapter, javax.inject.Provider<Context> context) {
    // The constructor only stores providers and calls none of them, so building the factory
    // triggers nothing in them.
    this.ioScheduler =ioScheduler;
    this.mainScheduler =mainScheduler;
    this.taggedLogger =taggedLogger;
    this.galleryAdapter =galleryAdapter;
    this.pageChangeListener =pageChangeListener;
    this.retrofit =retrofit;
    this.errorHandler =errorHandler;
    this.eventBus =eventBus;
    this.messageBus =messageBus;
    this.profileRepository =profileRepository;
    this.items =items;
    this.profilesById =profilesById;
    this.registry =registry;
    this.userInfoSubject =userInfoSubject;
    this.userIdSubject =userIdSubject;
    this.profileDataSubject =profileDataSubject;
    this.expandSubject =expandSubject;
    this.collapseSubject =collapseSubject;
    this.imageUrlResolver =imageUrlResolver;
    this.colorEvaluator =colorEvaluator;
    this.interpolator =interpolator;
    this.activityHolder =activityHolder;
    this.profileViewModel =profileViewModel;
    this.analytics =analytics;
    this.expandedSubject =expandedSubject;
    this.maxPictures =maxPictures;
    this.menuAdapter =menuAdapter;
    this.context =context;
  }

  /**
   * Untyped accessor of the Factory interface; each call builds a separate presenter through
   * get().
   */
  public Object a() {
    return get();
  }

  /**
   * Returns a new presenter on each call. Providers are called in the order below, so a provider
   * with side effects sees that order, and an exception from any of them leaves the method before
   * the presenter is returned. No setter reads another field, so the order matters only for what
   * the providers themselves do.
   */
  public ProfilePresenter get() {
    ProfilePresenter instance = new ProfilePresenter();
    // Base lifecycle fields come first: the two CompositeSubscriptions and the TaggedLogger.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, taggedLogger.get());
    // The provider object itself is stored, not galleryAdapter.get().
    ProfileInjector.setGalleryAdapterProvider(instance, galleryAdapter);
    // Called once here; whatever subtype create was given, the value is a PageTransformer
    // instance.
    ProfileInjector.setPageChangeListener(instance, pageChangeListener.get());
    ProfileInjector.setRetrofit(instance, retrofit.get());
    ProfileInjector.setErrorHandler(instance, errorHandler.get());
    ProfileInjector.setEventBus(instance, eventBus.get());
    ProfileInjector.setMessageBus(instance, messageBus.get());
    ProfileInjector.setProfileRepository(instance, profileRepository.get());
    // items and profilesById are resolved once here and not again for this presenter.
    ProfileInjector.setItems(instance, items.get());
    ProfileInjector.setProfilesById(instance, profilesById.get());
    ProfileInjector.setRegistry(instance, registry.get());
    ProfileInjector.setUserInfoSubject(instance, userInfoSubject.get());
    ProfileInjector.setUserIdSubject(instance, userIdSubject.get());
    ProfileInjector.setProfileDataSubject(instance, profileDataSubject.get());
    // expandSubject, collapseSubject and, further down, expandedSubject all hold BehaviorSubject<Boolean>.
    // Mixing up any two of them still compiles.
    ProfileInjector.setExpandSubject(instance, expandSubject.get());
    ProfileInjector.setCollapseSubject(instance, collapseSubject.get());
    ProfileInjector.setImageUrlResolver(instance, imageUrlResolver.get());
    ProfileInjector.setColorEvaluator(instance, colorEvaluator.get());
    ProfileInjector.setInterpolator(instance, interpolator.get());
    ProfileInjector.setActivityHolder(instance, activityHolder.get());
    ProfileInjector.setProfileViewModel(instance, profileViewModel.get());
    ProfileInjector.setAnalytics(instance, analytics.get());
    ProfileInjector.setExpandedSubject(instance, expandedSubject.get());
    ProfileInjector.setMaxPictures(instance, maxPictures.get());
    // Passes the menuAdapter provider itself, like the gallery adapter above; ProfileInjector
    // stores it as menuPaneProvider.
    ProfileInjector.setMenuAdapter(instance, menuAdapter);
    ProfileInjector.setContext(instance, context.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; nothing is resolved until get().
   */
  public static dagger.internal.Factory<ProfilePresenter> newInstance(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler, javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> taggedLogger, javax.inject.Provider<ScreenPagerAdapter> galleryAdapter,
      javax.inject.Provider<ViewPager.PageTransformer> pageChangeListener, javax.inject.Provider<RetrofitService> retrofit,
      javax.inject.Provider<ErrorHandler> errorHandler, javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<EventBus> messageBus,
      javax.inject.Provider<ApiService> profileRepository, javax.inject.Provider<List<Object>> items,
      javax.inject.Provider<Map<String, ProfileDetails>> profilesById, javax.inject.Provider<BackHandlerStack> registry,
      javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject, javax.inject.Provider<rx.subjects.BehaviorSubject<String>> userIdSubject,
      javax.inject.Provider<rx.subjects.BehaviorSubject<ProfileState>> profileDataSubject,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandSubject, javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> collapseSubject,
      javax.inject.Provider<AvatarUrls> imageUrlResolver, javax.inject.Provider<TypeEvaluator> colorEvaluator,
      javax.inject.Provider<TimeInterpolator> interpolator, javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<ProfileViewModel> profileViewModel, javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandedSubject, javax.inject.Provider<Integer> maxPictures,
      javax.inject.Provider<MenuAdapter> menuAdapter, javax.inject.Provider<Context> context) {
    // Forwards every provider unchanged, in parameter order.
    return new ProfileFactory(ioScheduler, mainScheduler, taggedLogger, galleryAdapter, pageChangeListener,
        retrofit, errorHandler, eventBus, messageBus, profileRepository, items, profilesById, registry,
        userInfoSubject, userIdSubject, profileDataSubject, expandSubject, collapseSubject, imageUrlResolver,
        colorEvaluator, interpolator, activityHolder, profileViewModel, analytics, expandedSubject, maxPictures,
        menuAdapter, context);
  }

  /** newInstance under the name the profile component calls; its page transformer is a subtype. */
  @SuppressWarnings("unchecked")
  public static dagger.internal.Factory<ProfilePresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler, javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      javax.inject.Provider<TaggedLogger> taggedLogger, javax.inject.Provider<ScreenPagerAdapter> galleryAdapter,
      javax.inject.Provider<? extends ViewPager.PageTransformer> pageChangeListener, javax.inject.Provider<RetrofitService> retrofit,
      javax.inject.Provider<ErrorHandler> errorHandler, javax.inject.Provider<EventBus> eventBus, javax.inject.Provider<EventBus> messageBus,
      javax.inject.Provider<ApiService> profileRepository, javax.inject.Provider<List<Object>> items,
      javax.inject.Provider<Map<String, ProfileDetails>> profilesById, javax.inject.Provider<BackHandlerStack> registry,
      javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject, javax.inject.Provider<rx.subjects.BehaviorSubject<String>> userIdSubject,
      javax.inject.Provider<rx.subjects.BehaviorSubject<ProfileState>> profileDataSubject,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandSubject, javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> collapseSubject,
      javax.inject.Provider<AvatarUrls> imageUrlResolver, javax.inject.Provider<TypeEvaluator> colorEvaluator,
      javax.inject.Provider<TimeInterpolator> interpolator, javax.inject.Provider<ActivityHolder> activityHolder,
      javax.inject.Provider<ProfileViewModel> profileViewModel, javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Boolean>> expandedSubject, javax.inject.Provider<Integer> maxPictures,
      javax.inject.Provider<MenuAdapter> menuAdapter, javax.inject.Provider<Context> context) {
    // The unchecked cast to Provider<ViewPager.PageTransformer> lets a provider of a
    // PageTransformer subtype pass through. This class reads from that provider only with get(),
    // at the setPageChangeListener call, so each value it receives is an instance of the subtype
    // and therefore a ViewPager.PageTransformer.
    return newInstance(ioScheduler, mainScheduler, taggedLogger, galleryAdapter, (javax.inject.Provider<ViewPager.PageTransformer>) pageChangeListener, retrofit, errorHandler, eventBus, messageBus, profileRepository, items, profilesById, registry, userInfoSubject, userIdSubject, profileDataSubject, expandSubject, collapseSubject, imageUrlResolver, colorEvaluator, interpolator, activityHolder, profileViewModel, analytics, expandedSubject, maxPictures, menuAdapter, context);
  }
}
