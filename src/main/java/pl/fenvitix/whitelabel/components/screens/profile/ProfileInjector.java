/*
 * Static setters that each assign one argument to a ProfilePresenter field, with no null check or
 * copy. ProfileFactory.get() calls each of the twenty-five once per presenter. Several setters
 * write a field under another name: setRetrofit fills retrofitService, setProfileRepository fills
 * apiService, setImageUrlResolver fills avatarUrls and setMenuAdapter fills menuPaneProvider.
 * Searching the presenter for a setter's name therefore finds nothing. setGalleryAdapterProvider
 * and setMenuAdapter store providers, not values.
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
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class ProfileInjector {
  /**
   * Keeps the provider so the presenter can obtain ScreenPagerAdapter instances itself; whether
   * later get() calls return new or shared adapters depends on the provider.
   */
  public static void setGalleryAdapterProvider(ProfilePresenter instance,
      javax.inject.Provider<ScreenPagerAdapter> galleryAdapterProvider) {
    instance.galleryAdapterProvider = galleryAdapterProvider;
  }
  
  public static void setPageChangeListener(ProfilePresenter instance,
      ViewPager.PageTransformer pageChangeListener) {
    instance.pageChangeListener = pageChangeListener;
  }
  
  public static void setRetrofit(ProfilePresenter instance, RetrofitService retrofit) {
    // The field is retrofitService, not retrofit.
    instance.retrofitService = retrofit;
  }
  
  public static void setErrorHandler(ProfilePresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
  
  /**
   * eventBus and messageBus share EventBus; each setter writes only its own field, so which bus is
   * which follows the caller's argument.
   */
  public static void setEventBus(ProfilePresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
  
  public static void setMessageBus(ProfilePresenter instance, EventBus messageBus) {
    instance.messageBus = messageBus;
  }
  
  public static void setProfileRepository(ProfilePresenter instance,
      ApiService profileRepository) {
    // The ApiService lands in apiService.
    instance.apiService = profileRepository;
  }
  
  public static void setItems(ProfilePresenter instance, List<Object> items) {
    // Stores the caller's list itself, so later changes made through either reference are seen by
    // both.
    instance.items = items;
  }
  
  public static void setProfilesById(ProfilePresenter instance,
      Map<String, ProfileDetails> profilesById) {
    // The same holds for the map: the presenter and the caller share one instance.
    instance.profilesById = profilesById;
  }
  
  public static void setRegistry(ProfilePresenter instance, BackHandlerStack registry) {
    instance.registry = registry;
  }
  
  public static void setUserInfoSubject(ProfilePresenter instance,
      rx.subjects.BehaviorSubject<UserInfo> userInfoSubject) {
    instance.userInfoSubject = userInfoSubject;
  }
  
  public static void setUserIdSubject(ProfilePresenter instance,
      rx.subjects.BehaviorSubject<String> userIdSubject) {
    instance.userIdSubject = userIdSubject;
  }
  
  /**
   * ProfileState here is the type from the activity.profile package.
   */
  public static void setProfileDataSubject(ProfilePresenter instance,
      rx.subjects.BehaviorSubject<ProfileState> profileDataSubject) {
    instance.profileDataSubject = profileDataSubject;
  }
  
  /**
   * The expand, collapse and expanded subjects share BehaviorSubject<Boolean>. Each setter writes only its
   * own field.
   */
  public static void setExpandSubject(ProfilePresenter instance,
      rx.subjects.BehaviorSubject<Boolean> expandSubject) {
    instance.expandSubject = expandSubject;
  }
  
  public static void setCollapseSubject(ProfilePresenter instance,
      rx.subjects.BehaviorSubject<Boolean> collapseSubject) {
    instance.collapseSubject = collapseSubject;
  }
  
  public static void setImageUrlResolver(ProfilePresenter instance,
      AvatarUrls imageUrlResolver) {
    // AvatarUrls goes into avatarUrls.
    instance.avatarUrls = imageUrlResolver;
  }
  
  public static void setColorEvaluator(ProfilePresenter instance, TypeEvaluator colorEvaluator) {
    instance.colorEvaluator = colorEvaluator;
  }
  
  public static void setInterpolator(ProfilePresenter instance, TimeInterpolator interpolator) {
    instance.interpolator = interpolator;
  }
  
  public static void setActivityHolder(ProfilePresenter instance,
      ActivityHolder activityHolder) {
    instance.activityHolder = activityHolder;
  }
  
  public static void setProfileViewModel(ProfilePresenter instance,
      ProfileViewModel profileViewModel) {
    instance.profileViewModel = profileViewModel;
  }
  
  public static void setAnalytics(ProfilePresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
  
  public static void setExpandedSubject(ProfilePresenter instance,
      rx.subjects.BehaviorSubject<Boolean> expandedSubject) {
    instance.expandedSubject = expandedSubject;
  }
  
  public static void setMaxPictures(ProfilePresenter instance, Integer maxPictures) {
    // Stores the boxed Integer, so a null passes through unchanged.
    instance.maxPictures = maxPictures;
  }
  
  public static void setMenuAdapter(ProfilePresenter instance,
      javax.inject.Provider<MenuAdapter> menuAdapterProvider) {
    // Stores the MenuAdapter provider as menuPaneProvider; the presenter obtains adapters from it
    // when needed.
    instance.menuPaneProvider = menuAdapterProvider;
  }
  
  public static void setContext(ProfilePresenter instance, Context context) {
    instance.context = context;
  }
}
