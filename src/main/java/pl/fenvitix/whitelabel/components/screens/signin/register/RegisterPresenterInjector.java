/*
 * Sets each injected dependency of a RegisterPresenter by assigning straight to its fields, one
 * static method per field. RegisterPresenterProvider calls these in sequence right after building
 * the presenter with its no-argument constructor. The setters hold no state and do no null checks,
 * and a repeat call overwrites the earlier value.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.facebook.CallbackManager;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * Needs access to RegisterPresenter's fields from this package, so the presenter must stay in this
 * package with those fields at least package-private.
 */
public final class RegisterPresenterInjector {
  public static void setEventBus(RegisterPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Fills the second EventBus field; RegisterPresenterProvider reads it from a different
   * Provider<EventBus> than setEventBus, so the two values may or may not be the same object.
   */
  public static void setSecondaryEventBus(RegisterPresenter instance,
      EventBus secondaryEventBus) {
    instance.secondaryEventBus = secondaryEventBus;
  }

  public static void setContext(RegisterPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setRetrofitService(RegisterPresenter instance,
      RetrofitService retrofitService) {
    instance.retrofitService = retrofitService;
  }

  public static void setErrorHandler(RegisterPresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setGoogleMapsService(RegisterPresenter instance,
      GoogleMapsRetrofitService googleMapsService) {
    instance.googleMapsService = googleMapsService;
  }

  /**
   * Takes the Provider rather than a Realm, leaving it to the presenter to decide when to obtain
   * one.
   */
  public static void setRealmProvider(RegisterPresenter instance,
      Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void setProfileRepository(RegisterPresenter instance,
      ApiService profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void setRouter(RegisterPresenter instance, org.joda.time.format.DateTimeFormatter router) {
    instance.router = router;
  }

  public static void setActivityHolder(RegisterPresenter instance,
      ActivityHolder activityHolder) {
    instance.activityHolder = activityHolder;
  }

  /**
   * Stores a provider of adapters, so the presenter can obtain adapters on demand instead of
   * receiving one fixed at construction.
   */
  public static void setAdapterProvider(RegisterPresenter instance,
      Provider<ArrayAdapter<SpinnerItem>> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void setFacebookCallbackManager(RegisterPresenter instance,
      CallbackManager facebookCallbackManager) {
    instance.facebookCallbackManager = facebookCallbackManager;
  }

  /**
   * sexItems and ageItems share the type List<SpinnerItem>, so passing a list to the wrong setter
   * compiles without complaint.
   */
  public static void setSexItems(RegisterPresenter instance, List<SpinnerItem> sexItems) {
    instance.sexItems = sexItems;
  }

  public static void setAgeItems(RegisterPresenter instance, List<SpinnerItem> ageItems) {
    instance.ageItems = ageItems;
  }

  public static void setColors(RegisterPresenter instance, int[] colors) {
    instance.colors = colors;
  }

  public static void setPhotoFile(RegisterPresenter instance, File photoFile) {
    instance.photoFile = photoFile;
  }

  public static void setAnalytics(RegisterPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void setFormState(RegisterPresenter instance, RegisterViewModel formState) {
    instance.formState = formState;
  }
}
