/*
 * Static setters that write each dependency straight into a HorizontalListPresenter's fields,
 * letting HorizontalListFactory fill a presenter built with its no-argument constructor. Each
 * setter assigns its argument exactly as given, with no null check and no copy, and a later call
 * simply overwrites the earlier value. The class keeps no state of its own.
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

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class HorizontalListMembersInjector {
  /**
   * The only setter that takes a Provider rather than a value, so the presenter obtains its
   * ScreenPagerAdapter only when it calls get().
   */
  public static void setAdapter(HorizontalListPresenter instance,
      Provider<ScreenPagerAdapter> adapter) {
    instance.adapter = adapter;
  }

  public static void setPageChangeListener(HorizontalListPresenter instance, ViewPager.PageTransformer pageChangeListener) {
    instance.pageChangeListener = pageChangeListener;
  }

  public static void setService(HorizontalListPresenter instance, RetrofitService service) {
    instance.service = service;
  }

  public static void setCrashReporter(HorizontalListPresenter instance, ErrorHandler crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void setEventBus(HorizontalListPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Fills a second EventBus field, separate from setEventBus; the two hold one object or two
   * depending on what the caller passes.
   */
  public static void setEventObservable(HorizontalListPresenter instance, EventBus eventObservable) {
    instance.eventObservable = eventObservable;
  }

  public static void setContext(HorizontalListPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setProfileRepository(HorizontalListPresenter instance, ApiService profileRepository) {
    instance.profileRepository = profileRepository;
  }

  /**
   * The list itself is stored, so edits the presenter makes to it are visible to anyone else
   * holding the same list.
   */
  public static void setItems(HorizontalListPresenter instance, List<Object> items) {
    instance.items = items;
  }

  /**
   * The map of ColorScheme by String key is likewise kept as the caller's own map object.
   */
  public static void setColorSchemes(HorizontalListPresenter instance, Map<String, ColorScheme> colorSchemes) {
    instance.colorSchemes = colorSchemes;
  }

  /**
   * Each BehaviorSubject setter stores the subject itself, so the presenter and every other holder
   * of that subject publish to and observe one stream.
   */
  public static void setUserInfoSubject(HorizontalListPresenter instance,
      rx.subjects.BehaviorSubject<UserInfo> userInfoSubject) {
    instance.userInfoSubject = userInfoSubject;
  }

  public static void setCurrentUserIdSubject(HorizontalListPresenter instance,
      rx.subjects.BehaviorSubject<String> currentUserIdSubject) {
    instance.currentUserIdSubject = currentUserIdSubject;
  }

  public static void setLookingForSubject(HorizontalListPresenter instance,
      rx.subjects.BehaviorSubject<Boolean> lookingForSubject) {
    instance.lookingForSubject = lookingForSubject;
  }

  public static void setImageLoader(HorizontalListPresenter instance, AvatarUrls imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setColorEvaluator(HorizontalListPresenter instance, TypeEvaluator colorEvaluator) {
    instance.colorEvaluator = colorEvaluator;
  }

  public static void setInterpolator(HorizontalListPresenter instance, TimeInterpolator interpolator) {
    instance.interpolator = interpolator;
  }

  public static void setActivity(HorizontalListPresenter instance, ActivityHolder activity) {
    instance.activity = activity;
  }

  /**
   * The AtomicBoolean is shared the same way, so a flag set by another holder of it is seen here
   * without further wiring.
   */
  public static void setRefreshFlag(HorizontalListPresenter instance, AtomicBoolean refreshFlag) {
    instance.refreshFlag = refreshFlag;
  }

  public static void setViewState(HorizontalListPresenter instance, HorizontalListViewModel viewState) {
    instance.viewState = viewState;
  }

  public static void setSizeSubject(HorizontalListPresenter instance,
      rx.subjects.BehaviorSubject<Point> sizeSubject) {
    instance.sizeSubject = sizeSubject;
  }

  public static void setAnalytics(HorizontalListPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * The ArrayList of positions is kept by reference like the other collections.
   */
  public static void setVipPositions(HorizontalListPresenter instance, ArrayList<Integer> vipPositions) {
    instance.vipPositions = vipPositions;
  }
}
