/*
 * Static helpers that each write one EditProfilePresenter field by direct access. This only works
 * because those fields are not private and this class shares the presenter's package. Method and
 * parameter names often differ from the field they write; setCities writes eyeColorMap and
 * setCacheDir writes photoFile, for example. Callers therefore have to match by target field, not
 * by name. No helper checks its argument, so a null is stored as given.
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

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class EditProfileSetters {
  public static void setActivity(EditProfilePresenter instance, ActivityHolder activity) {
    instance.activityHolder = activity;
  }

  public static void setSessionManager(EditProfilePresenter instance,
      BackHandlerStack sessionManager) {
    instance.backHandlerStack = sessionManager;
  }

  /**
   * Stores the CallbackManager in the socialShareHelper field.
   */
  public static void setFacebookManager(EditProfilePresenter instance,
      com.facebook.CallbackManager facebookManager) {
    instance.socialShareHelper = facebookManager;
  }

  /**
   * Writes eventBus, while setCrashReporter below writes screenEventBus. Both take an EventBus, so
   * swapping the two arguments at a call site still compiles.
   */
  public static void setAnalyticsTracker(EditProfilePresenter instance,
      EventBus analyticsTracker) {
    instance.eventBus = analyticsTracker;
  }

  public static void setCrashReporter(EditProfilePresenter instance, EventBus crashReporter) {
    instance.screenEventBus = crashReporter;
  }

  public static void setFormData(EditProfilePresenter instance, ProfileEditViewModel formData) {
    instance.formData = formData;
  }

  /**
   * The presenter keeps the provider rather than an adapter, and calls get() on it whenever it
   * needs one.
   */
  public static void setSpinnerAdapter(EditProfilePresenter instance,
      Provider<ArrayAdapter<SpinnerItem>> spinnerAdapter) {
    instance.adapterProvider = spinnerAdapter;
  }

  public static void setAgeItems(EditProfilePresenter instance, List<SpinnerItem> ageItems) {
    instance.ageItems = ageItems;
  }

  public static void setSexItems(EditProfilePresenter instance, List<SpinnerItem> sexItems) {
    instance.sexItems = sexItems;
  }

  /**
   * This and the next two setters all take a LinkedHashMap of strings. Only the method chosen
   * decides whether a map lands in zodiacMap, eyeColorMap or hairColorMap.
   */
  public static void setProvinces(EditProfilePresenter instance,
      LinkedHashMap<String, String> provinces) {
    instance.zodiacMap = provinces;
  }

  public static void setCities(EditProfilePresenter instance, LinkedHashMap<String, String> cities) {
    instance.eyeColorMap = cities;
  }

  public static void setRelationTypes(EditProfilePresenter instance,
      LinkedHashMap<String, String> relationTypes) {
    instance.hairColorMap = relationTypes;
  }

  public static void setRetrofitService(EditProfilePresenter instance,
      RetrofitService retrofitService) {
    instance.retrofitService = retrofitService;
  }

  /**
   * Stores the ErrorHandler in errorHandler.
   */
  public static void setPreferences(EditProfilePresenter instance, ErrorHandler preferences) {
    instance.errorHandler = preferences;
  }

  /**
   * The presenter keeps the Realm provider, not a Realm instance.
   */
  public static void setRealm(EditProfilePresenter instance, Provider<Realm> realm) {
    instance.realmProvider = realm;
  }

  /**
   * Stores the AvatarUrls value in avatarUrls.
   */
  public static void setDateFormatter(EditProfilePresenter instance,
      AvatarUrls dateFormatter) {
    instance.avatarUrls = dateFormatter;
  }

  public static void setGoogleMapsService(EditProfilePresenter instance,
      GoogleMapsRetrofitService googleMapsService) {
    instance.mapsService = googleMapsService;
  }

  /**
   * Stores the File in photoFile.
   */
  public static void setCacheDir(EditProfilePresenter instance, File cacheDir) {
    instance.photoFile = cacheDir;
  }

  public static void setContext(EditProfilePresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores the PaletteColorProvider in colorPaletteLoader.
   */
  public static void setImageLoader(EditProfilePresenter instance, PaletteColorProvider imageLoader) {
    instance.colorPaletteLoader = imageLoader;
  }

  public static void setInterpolator(EditProfilePresenter instance,
      TimeInterpolator interpolator) {
    instance.interpolator = interpolator;
  }

  public static void setEvaluator(EditProfilePresenter instance, TypeEvaluator evaluator) {
    instance.evaluator = evaluator;
  }

  /**
   * Stores the ApiService in profileService.
   */
  public static void setProfileService(EditProfilePresenter instance, ApiService profileService) {
    instance.profileService = profileService;
  }

  /**
   * Stores the AnalyticsTracker in analytics.
   */
  public static void setUserSession(EditProfilePresenter instance, AnalyticsTracker userSession) {
    instance.analytics = userSession;
  }
}
