/*
 * Static setters that each write one field of a UserProfilePresenter; UserProfileFactory.get calls
 * them right after it constructs the presenter. Each setter assigns its argument directly to a
 * field, with no null check, no copy and no return value, so calling one again simply overwrites
 * the earlier value. Because the fields are written directly, they must stay visible to this
 * package; making one private breaks compilation here.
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

import javax.inject.Provider;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.activity.ActivityHolder;

/**
 * Holds no state and has no instance members, so it is used only through its static methods.
 */
public final class UserProfileMembersInjector {
  public static void setAppContext(UserProfilePresenter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void setPictures(UserProfilePresenter instance, List<Object> pictures) {
    instance.pictures = pictures;
  }

  /**
   * Stores a Provider rather than an adapter, so the presenter calls get when it needs one and
   * receives whatever the provider returns at that time.
   */
  public static void setAdapterProvider(UserProfilePresenter instance,
      Provider<ScreenPagerAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void setColorEvaluator(UserProfilePresenter instance,
      TypeEvaluator colorEvaluator) {
    instance.colorEvaluator = colorEvaluator;
  }

  public static void setPageChangeListener(UserProfilePresenter instance,
      ViewPager.PageTransformer pageChangeListener) {
    instance.pageChangeListener = pageChangeListener;
  }

  public static void setActivityHolder(UserProfilePresenter instance,
      ActivityHolder activityHolder) {
    instance.activityHolder = activityHolder;
  }

  public static void setFacebookCallbackManager(UserProfilePresenter instance,
      com.facebook.CallbackManager facebookCallbackManager) {
    instance.facebookCallbackManager = facebookCallbackManager;
  }

  /**
   * Stores the File object only; nothing here creates, opens or checks the file on disk.
   */
  public static void setPhotoFile(UserProfilePresenter instance, File photoFile) {
    instance.photoFile = photoFile;
  }

  public static void setImageUrls(UserProfilePresenter instance, AvatarUrls imageUrls) {
    instance.imageUrls = imageUrls;
  }

  public static void setEventBus(UserProfilePresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Writes imageEventBus, a field separate from eventBus, so the presenter can hold two buses of
   * the same type.
   */
  public static void setImageEventBus(UserProfilePresenter instance, EventBus imageEventBus) {
    instance.imageEventBus = imageEventBus;
  }

  public static void setBackPressRegistry(UserProfilePresenter instance,
      BackHandlerStack backPressRegistry) {
    instance.backPressRegistry = backPressRegistry;
  }

  /**
   * Like setAdapterProvider, this keeps the provider, so the presenter obtains Realm instances
   * later and not at injection time.
   */
  public static void setRealmProvider(UserProfilePresenter instance,
      Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void setApi(UserProfilePresenter instance, RetrofitService api) {
    instance.api = api;
  }

  public static void setCrashReporter(UserProfilePresenter instance, ErrorHandler crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void setInterpolator(UserProfilePresenter instance, TimeInterpolator interpolator) {
    instance.interpolator = interpolator;
  }

  public static void setColorCache(UserProfilePresenter instance,
      android.support.v4.util.SparseArrayCompat<ProfileQuadValue> colorCache) {
    instance.colorCache = colorCache;
  }

  public static void setProfileRepository(UserProfilePresenter instance,
      ApiService profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setAnalytics(UserProfilePresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * The map reference is stored as it is, so any later change to the map by another holder of it
   * is also seen by the presenter.
   */
  public static void setEyeColors(UserProfilePresenter instance,
      LinkedHashMap<String, String> eyeColors) {
    instance.eyeColors = eyeColors;
  }

  public static void setHairColors(UserProfilePresenter instance,
      LinkedHashMap<String, String> hairColors) {
    instance.hairColors = hairColors;
  }

  public static void setZodiacSigns(UserProfilePresenter instance,
      LinkedHashMap<String, String> zodiacSigns) {
    instance.zodiacSigns = zodiacSigns;
  }

  public static void setState(UserProfilePresenter instance, ProfileBindingState state) {
    instance.state = state;
  }
}
