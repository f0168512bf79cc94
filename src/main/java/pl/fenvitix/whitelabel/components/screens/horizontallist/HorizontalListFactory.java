/*
 * Builds a fully wired HorizontalListPresenter on each get() or createInstance() call. The factory
 * keeps one Provider per dependency and resolves nothing until createInstance runs. createInstance
 * constructs a bare presenter with its no-argument constructor and then fills its fields: the two
 * CompositeSubscriptions and the logger go through LifecycleComponentInjector, and everything else
 * goes through HorizontalListMembersInjector's static setters. Each provider except the adapter
 * one is called once per presenter, in the order the setters run, while the adapter provider is
 * handed over unresolved. The static create method builds the factory and passes its arguments
 * through unchanged.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements Factory without a type argument, so get() is declared to return Object; callers that
 * need a typed factory go through create(), whose declared return type is
 * Factory<HorizontalListPresenter>.
 */
public final class HorizontalListFactory implements Factory {
  /**
   * Its CompositeSubscription becomes the presenter's scope subscriptions, and the one from
   * mainScheduler becomes its load subscriptions, both set through LifecycleComponentInjector.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  private final Provider<TaggedLogger> logger;

  /**
   * Kept as a provider all the way into the presenter, unlike every other dependency here, which
   * createInstance resolves to a value.
   */
  private final Provider<ScreenPagerAdapter> adapter;

  private final Provider<ViewPager.PageTransformer> pageChangeListener;

  private final Provider<RetrofitService> service;

  private final Provider<ErrorHandler> crashReporter;

  /**
   * eventBus and eventObservable are two providers of the same type, each called once per
   * presenter, so whether the presenter's two fields hold one EventBus or two depends on what the
   * providers return.
   */
  private final Provider<EventBus> eventBus;

  private final Provider<EventBus> eventObservable;

  private final Provider<Context> context;

  private final Provider<ApiService> profileRepository;

  /**
   * The setter stores the list the provider returns by reference, so the presenter works on that
   * same list object.
   */
  private final Provider<List<Object>> items;

  private final Provider<Map<String, ColorScheme>> colorSchemes;

  private final Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject;

  private final Provider<rx.subjects.BehaviorSubject<String>> currentUserIdSubject;

  private final Provider<rx.subjects.BehaviorSubject<Boolean>> lookingForSubject;

  private final Provider<AvatarUrls> imageLoader;

  private final Provider<TypeEvaluator> colorEvaluator;

  private final Provider<TimeInterpolator> interpolator;

  private final Provider<ActivityHolder> activity;

  /**
   * The AtomicBoolean is passed by reference too, so a flag flipped through any other holder of
   * this instance is seen by the presenter.
   */
  private final Provider<AtomicBoolean> refreshFlag;

  private final Provider<HorizontalListViewModel> viewState;

  private final Provider<rx.subjects.BehaviorSubject<Point>> sizeSubject;

  private final Provider<AnalyticsTracker> analytics;

  private final Provider<ArrayList<Integer>> vipPositions;

  /**
   * Delegates to createInstance, so every call builds a new presenter and calls the providers
   * again; nothing is cached here.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  /**
   * Stores the 25 providers without calling them, so no dependency is created while the factory is
   * built; a null provider other than adapter only surfaces as a NullPointerException when
   * createInstance calls get() on it.
   */
  public HorizontalListFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> logger,
      Provider<ScreenPagerAdapter> adapter, Provider<ViewPager.PageTransformer> pageChangeListener,
      Provider<RetrofitService> service, Provider<ErrorHandler> crashReporter,
      Provider<EventBus> eventBus, Provider<EventBus> eventObservable, Provider<Context> context,
      Provider<ApiService> profileRepository, Provider<List<Object>> items,
      Provider<Map<String, ColorScheme>> colorSchemes,
      Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject,
      Provider<rx.subjects.BehaviorSubject<String>> currentUserIdSubject,
      Provider<rx.subjects.BehaviorSubject<Boolean>> lookingForSubject, Provider<AvatarUrls> imageLoader,
      Provider<TypeEvaluator> colorEvaluator, Provider<TimeInterpolator> interpolator,
      Provider<ActivityHolder> activity, Provider<AtomicBoolean> refreshFlag,
      Provider<HorizontalListViewModel> viewState, Provider<rx.subjects.BehaviorSubject<Point>> sizeSubject,
      Provider<AnalyticsTracker> analytics, Provider<ArrayList<Integer>> vipPositions) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.logger = logger;
    this.adapter = adapter;
    this.pageChangeListener = pageChangeListener;
    this.service = service;
    this.crashReporter = crashReporter;
    this.eventBus = eventBus;
    this.eventObservable = eventObservable;
    this.context = context;
    this.profileRepository = profileRepository;
    this.items = items;
    this.colorSchemes = colorSchemes;
    this.userInfoSubject = userInfoSubject;
    this.currentUserIdSubject = currentUserIdSubject;
    this.lookingForSubject = lookingForSubject;
    this.imageLoader = imageLoader;
    this.colorEvaluator = colorEvaluator;
    this.interpolator = interpolator;
    this.activity = activity;
    this.refreshFlag = refreshFlag;
    this.viewState = viewState;
    this.sizeSubject = sizeSubject;
    this.analytics = analytics;
    this.vipPositions = vipPositions;
  }

  /**
   * Fields are set after construction, so the presenter's constructor cannot see any of them; the
   * base lifecycle fields go in first, then the screen's own fields, and the providers are called
   * in exactly this order.
   */
  public HorizontalListPresenter createInstance() {
    HorizontalListPresenter instance = new HorizontalListPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    // the adapter is injected as its provider, not as an instance
    HorizontalListMembersInjector.setAdapter(instance, adapter);
    HorizontalListMembersInjector.setPageChangeListener(instance, pageChangeListener.get());
    HorizontalListMembersInjector.setService(instance, service.get());
    HorizontalListMembersInjector.setCrashReporter(instance, crashReporter.get());
    HorizontalListMembersInjector.setEventBus(instance, eventBus.get());
    HorizontalListMembersInjector.setEventObservable(instance, eventObservable.get());
    HorizontalListMembersInjector.setContext(instance, context.get());
    HorizontalListMembersInjector.setProfileRepository(instance, profileRepository.get());
    HorizontalListMembersInjector.setItems(instance, items.get());
    HorizontalListMembersInjector.setColorSchemes(instance, colorSchemes.get());
    // The BehaviorSubjects are stored as returned, so when a provider hands out a shared subject,
    // the presenter observes the same stream as every other holder, including the latest value a
    // BehaviorSubject replays on subscribe.
    HorizontalListMembersInjector.setUserInfoSubject(instance, userInfoSubject.get());
    HorizontalListMembersInjector.setCurrentUserIdSubject(instance, currentUserIdSubject.get());
    HorizontalListMembersInjector.setLookingForSubject(instance, lookingForSubject.get());
    HorizontalListMembersInjector.setImageLoader(instance, imageLoader.get());
    HorizontalListMembersInjector.setColorEvaluator(instance, colorEvaluator.get());
    HorizontalListMembersInjector.setInterpolator(instance, interpolator.get());
    HorizontalListMembersInjector.setActivity(instance, activity.get());
    HorizontalListMembersInjector.setRefreshFlag(instance, refreshFlag.get());
    HorizontalListMembersInjector.setViewState(instance, viewState.get());
    HorizontalListMembersInjector.setSizeSubject(instance, sizeSubject.get());
    HorizontalListMembersInjector.setAnalytics(instance, analytics.get());
    HorizontalListMembersInjector.setVipPositions(instance, vipPositions.get());
    return instance;
  }

  /**
   * Returns a new factory on every call; two factories built from the same providers share
   * whatever those providers share.
   */
  public static Factory<HorizontalListPresenter> create(Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> logger,
      Provider<ScreenPagerAdapter> adapter, Provider<ViewPager.PageTransformer> pageChangeListener,
      Provider<RetrofitService> service, Provider<ErrorHandler> crashReporter,
      Provider<EventBus> eventBus, Provider<EventBus> eventObservable, Provider<Context> context,
      Provider<ApiService> profileRepository, Provider<List<Object>> items,
      Provider<Map<String, ColorScheme>> colorSchemes,
      Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoSubject,
      Provider<rx.subjects.BehaviorSubject<String>> currentUserIdSubject,
      Provider<rx.subjects.BehaviorSubject<Boolean>> lookingForSubject, Provider<AvatarUrls> imageLoader,
      Provider<TypeEvaluator> colorEvaluator, Provider<TimeInterpolator> interpolator,
      Provider<ActivityHolder> activity, Provider<AtomicBoolean> refreshFlag,
      Provider<HorizontalListViewModel> viewState, Provider<rx.subjects.BehaviorSubject<Point>> sizeSubject,
      Provider<AnalyticsTracker> analytics, Provider<ArrayList<Integer>> vipPositions) {
    // Argument order must match the constructor's parameter list exactly; several neighbours share
    // a type (two CompositeSubscription providers, two EventBus providers), so a swap would still
    // compile but inject the wrong object.
    return new HorizontalListFactory(ioScheduler, mainScheduler, logger, adapter, pageChangeListener, service, crashReporter, eventBus, eventObservable, context, profileRepository, items, colorSchemes, userInfoSubject, currentUserIdSubject, lookingForSubject, imageLoader, colorEvaluator, interpolator, activity, refreshFlag, viewState, sizeSubject, analytics, vipPositions);
  }
}
