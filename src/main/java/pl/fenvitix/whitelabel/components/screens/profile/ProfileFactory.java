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

/**
 * Builds a new ProfilePresenter on every get() call and fills its fields from the sources held
 * here.
 */
public final class ProfileFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioScheduler;
  private final javax.a.a_2<j.j.b_2> mainScheduler;
  private final javax.a.a_2<TaggedLogger> taggedLogger;
  private final javax.a.a_2<ScreenPagerAdapter> galleryAdapter;
  private final javax.a.a_2<ViewPager.g_2> pageChangeListener;
  private final javax.a.a_2<RetrofitService> retrofit;
  private final javax.a.a_2<ErrorHandler> errorHandler;
  private final javax.a.a_2<EventBus> eventBus;
  private final javax.a.a_2<EventBus> messageBus;
  private final javax.a.a_2<ApiService> profileRepository;
  private final javax.a.a_2<List<Object>> items;
  private final javax.a.a_2<Map<String, ProfileDetails>> profilesById;
  private final javax.a.a_2<BackHandlerStack> registry;
  private final javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubject;
  private final javax.a.a_2<j.i.a_2<String>> userIdSubject;
  private final javax.a.a_2<j.i.a_2<ProfileState>> profileDataSubject;
  private final javax.a.a_2<j.i.a_2<Boolean>> expandSubject;
  private final javax.a.a_2<j.i.a_2<Boolean>> collapseSubject;
  private final javax.a.a_2<AvatarUrls> imageUrlResolver;
  private final javax.a.a_2<TypeEvaluator> colorEvaluator;
  private final javax.a.a_2<TimeInterpolator> interpolator;
  private final javax.a.a_2<ActivityHolder> activityHolder;
  private final javax.a.a_2<ProfileViewModel> profileViewModel;
  private final javax.a.a_2<AnalyticsTracker> analytics;
  private final javax.a.a_2<j.i.a_2<Boolean>> expandedSubject;
  private final javax.a.a_2<Integer> maxPictures;
  private final javax.a.a_2<MenuAdapter> menuAdapter;
  private final javax.a.a_2<Context> context;

  /**
   * Several parameters share a type: the two j.j.b_2 schedulers, eventBus and messageBus, and the
   * Boolean subjects expandSubject, collapseSubject and expandedSubject. A swapped argument still
   * compiles, so keep this order the same as in newInstance.
   */
  public ProfileFactory(javax.a.a_2<j.j.b_2> ioScheduler, javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> taggedLogger, javax.a.a_2<ScreenPagerAdapter> galleryAdapter,
      javax.a.a_2<ViewPager.g_2> pageChangeListener, javax.a.a_2<RetrofitService> retrofit,
      javax.a.a_2<ErrorHandler> errorHandler, javax.a.a_2<EventBus> eventBus, javax.a.a_2<EventBus> messageBus,
      javax.a.a_2<ApiService> profileRepository, javax.a.a_2<List<Object>> items,
      javax.a.a_2<Map<String, ProfileDetails>> profilesById, javax.a.a_2<BackHandlerStack> registry,
      javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubject, javax.a.a_2<j.i.a_2<String>> userIdSubject,
      javax.a.a_2<j.i.a_2<ProfileState>> profileDataSubject,
      javax.a.a_2<j.i.a_2<Boolean>> expandSubject, javax.a.a_2<j.i.a_2<Boolean>> collapseSubject,
      javax.a.a_2<AvatarUrls> imageUrlResolver, javax.a.a_2<TypeEvaluator> colorEvaluator,
      javax.a.a_2<TimeInterpolator> interpolator, javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<ProfileViewModel> profileViewModel, javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<j.i.a_2<Boolean>> expandedSubject, javax.a.a_2<Integer> maxPictures,
      javax.a.a_2<MenuAdapter> menuAdapter, javax.a.a_2<Context> context) {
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
   * Overrides a() with an Object result and only delegates to get().
   */
  @Override
  public Object a() {
    return get();
  }

  public ProfilePresenter get() {
    ProfilePresenter instance = new ProfilePresenter();
    // The three LifecycleComponentInjector setters run first, before any ProfileInjector setter.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.a());
    LifecycleComponentInjector.setLogger(instance, taggedLogger.a());
    // The galleryAdapter source itself is passed, not galleryAdapter.a(), so building the
    // presenter obtains no ScreenPagerAdapter.
    ProfileInjector.setGalleryAdapterProvider(instance, galleryAdapter);
    ProfileInjector.setPageChangeListener(instance, pageChangeListener.a());
    ProfileInjector.setRetrofit(instance, retrofit.a());
    ProfileInjector.setErrorHandler(instance, errorHandler.a());
    // eventBus and messageBus are both EventBus. Only the setter names keep them paired with the
    // right fields.
    ProfileInjector.setEventBus(instance, eventBus.a());
    ProfileInjector.setMessageBus(instance, messageBus.a());
    ProfileInjector.setProfileRepository(instance, profileRepository.a());
    // items and profilesById are fetched once per get(), so each presenter keeps whatever
    // collection instances the sources return at that moment.
    ProfileInjector.setItems(instance, items.a());
    ProfileInjector.setProfilesById(instance, profilesById.a());
    ProfileInjector.setRegistry(instance, registry.a());
    ProfileInjector.setUserInfoSubject(instance, userInfoSubject.a());
    ProfileInjector.setUserIdSubject(instance, userIdSubject.a());
    ProfileInjector.setProfileDataSubject(instance, profileDataSubject.a());
    // expandSubject, collapseSubject and, further down, expandedSubject all hold j.i.a_2<Boolean>.
    // Mixing up any two of them still compiles.
    ProfileInjector.setExpandSubject(instance, expandSubject.a());
    ProfileInjector.setCollapseSubject(instance, collapseSubject.a());
    ProfileInjector.setImageUrlResolver(instance, imageUrlResolver.a());
    ProfileInjector.setColorEvaluator(instance, colorEvaluator.a());
    ProfileInjector.setInterpolator(instance, interpolator.a());
    ProfileInjector.setActivityHolder(instance, activityHolder.a());
    ProfileInjector.setProfileViewModel(instance, profileViewModel.a());
    ProfileInjector.setAnalytics(instance, analytics.a());
    ProfileInjector.setExpandedSubject(instance, expandedSubject.a());
    // maxPictures yields a boxed Integer that is stored as given. A null from the source is not
    // checked here.
    ProfileInjector.setMaxPictures(instance, maxPictures.a());
    // As with galleryAdapter, menuAdapter is handed over as a source, so no MenuAdapter is built
    // while the presenter is built.
    ProfileInjector.setMenuAdapter(instance, menuAdapter);
    ProfileInjector.setContext(instance, context.a());
    return instance;
  }

  /**
   * Static shortcut for the constructor. It takes the same twenty-eight arguments in the same
   * order.
   */
  public static b.a.b_2<ProfilePresenter> newInstance(
      javax.a.a_2<j.j.b_2> ioScheduler, javax.a.a_2<j.j.b_2> mainScheduler,
      javax.a.a_2<TaggedLogger> taggedLogger, javax.a.a_2<ScreenPagerAdapter> galleryAdapter,
      javax.a.a_2<ViewPager.g_2> pageChangeListener, javax.a.a_2<RetrofitService> retrofit,
      javax.a.a_2<ErrorHandler> errorHandler, javax.a.a_2<EventBus> eventBus, javax.a.a_2<EventBus> messageBus,
      javax.a.a_2<ApiService> profileRepository, javax.a.a_2<List<Object>> items,
      javax.a.a_2<Map<String, ProfileDetails>> profilesById, javax.a.a_2<BackHandlerStack> registry,
      javax.a.a_2<j.i.a_2<UserInfo>> userInfoSubject, javax.a.a_2<j.i.a_2<String>> userIdSubject,
      javax.a.a_2<j.i.a_2<ProfileState>> profileDataSubject,
      javax.a.a_2<j.i.a_2<Boolean>> expandSubject, javax.a.a_2<j.i.a_2<Boolean>> collapseSubject,
      javax.a.a_2<AvatarUrls> imageUrlResolver, javax.a.a_2<TypeEvaluator> colorEvaluator,
      javax.a.a_2<TimeInterpolator> interpolator, javax.a.a_2<ActivityHolder> activityHolder,
      javax.a.a_2<ProfileViewModel> profileViewModel, javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<j.i.a_2<Boolean>> expandedSubject, javax.a.a_2<Integer> maxPictures,
      javax.a.a_2<MenuAdapter> menuAdapter, javax.a.a_2<Context> context) {
    return new ProfileFactory(ioScheduler, mainScheduler, taggedLogger, galleryAdapter, pageChangeListener,
        retrofit, errorHandler, eventBus, messageBus, profileRepository, items, profilesById, registry,
        userInfoSubject, userIdSubject, profileDataSubject, expandSubject, collapseSubject, imageUrlResolver,
        colorEvaluator, interpolator, activityHolder, profileViewModel, analytics, expandedSubject, maxPictures,
        menuAdapter, context);
  }
}
