/*
 * Builds EditProfilePresenter instances by filling in their members. get() constructs an empty
 * presenter, resolves the stored providers and writes each result into the presenter. Inherited
 * members go through LifecycleComponentInjector, and the presenter's own fields go through
 * EditProfileSetters. The spinner adapter and Realm providers are not resolved: they are handed
 * over whole, so the presenter obtains those objects itself. Many parameter names differ from the
 * field they end up in (provincesProvider fills zodiacMap, for example), so trace the wiring
 * through EditProfileSetters rather than by name.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.widget.ArrayAdapter;

import dagger.internal.Factory;

import io.realm.Realm;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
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
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class EditProfilePresenterFactory implements Factory<EditProfilePresenter> {
  /**
   * Resolved in get() and stored as the presenter's scope subscriptions. The next field has the
   * same type and feeds the load subscriptions instead.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> apiClientProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> apiClientSecondaryProvider;

  /**
   * Yields the TaggedLogger handed to LifecycleComponentInjector.setLogger.
   */
  private final Provider<TaggedLogger> settingsProvider;

  private final Provider<ActivityHolder> activityProvider;

  /**
   * Yields the BackHandlerStack that setSessionManager stores as backHandlerStack.
   */
  private final Provider<BackHandlerStack> sessionManagerProvider;

  /**
   * Yields the CallbackManager that setFacebookManager stores as socialShareHelper.
   */
  private final Provider<com.facebook.CallbackManager> facebookManagerProvider;

  /**
   * The first of two EventBus providers. Its value becomes the presenter's eventBus, while
   * crashReporterProvider's value becomes screenEventBus.
   */
  private final Provider<EventBus> analyticsTrackerProvider;

  private final Provider<EventBus> crashReporterProvider;

  /**
   * Yields the ProfileEditViewModel stored as the presenter's formData.
   */
  private final Provider<ProfileEditViewModel> relationsProvider;

  /**
   * Never resolved in this class. get() passes the provider itself, so the presenter decides when,
   * and how often, to ask for an adapter.
   */
  private final Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider;

  /**
   * Its list goes to ageItems, and the next provider's list goes to sexItems. Only argument
   * position tells the two apart.
   */
  private final Provider<List<SpinnerItem>> ageItemsProvider;

  private final Provider<List<SpinnerItem>> sexItemsProvider;

  /**
   * The three map providers fill zodiacMap, eyeColorMap and hairColorMap, in this order:
   * provinces, cities, relationTypes.
   */
  private final Provider<LinkedHashMap<String, String>> provincesProvider;

  private final Provider<LinkedHashMap<String, String>> citiesProvider;

  private final Provider<LinkedHashMap<String, String>> relationTypesProvider;

  private final Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Yields the ErrorHandler that setPreferences stores as errorHandler.
   */
  private final Provider<ErrorHandler> preferencesProvider;

  /**
   * Like the spinner adapter provider, this is passed on unresolved, so the presenter gets its
   * Realm instances when it uses them.
   */
  private final Provider<Realm> realmProvider;

  /**
   * Yields the AvatarUrls that setDateFormatter stores as avatarUrls.
   */
  private final Provider<AvatarUrls> dateFormatterProvider;

  private final Provider<GoogleMapsRetrofitService> googleMapsServiceProvider;

  /**
   * Yields the File that setCacheDir stores as the presenter's photoFile.
   */
  private final Provider<File> cacheDirProvider;

  private final Provider<Context> contextProvider;

  /**
   * Yields the PaletteColorProvider stored as colorPaletteLoader.
   */
  private final Provider<PaletteColorProvider> imageLoaderProvider;

  private final Provider<TimeInterpolator> interpolatorProvider;

  private final Provider<TypeEvaluator> evaluatorProvider;

  /**
   * Yields the ApiService stored as profileService.
   */
  private final Provider<ApiService> resourceProvider;

  /**
   * Yields the AnalyticsTracker stored as the presenter's analytics field.
   */
  private final Provider<AnalyticsTracker> userSessionProvider;

  /**
   * Several parameters share a type: two CompositeSubscription, two EventBus, two List of SpinnerItem and three
   * LinkedHashMap. Reordering them still compiles but silently wires the wrong instance into a
   * field, so keep this order in step with create().
   */
  public EditProfilePresenterFactory(Provider<rx.subscriptions.CompositeSubscription> apiClientProvider,
      Provider<rx.subscriptions.CompositeSubscription> apiClientSecondaryProvider, Provider<TaggedLogger> settingsProvider,
      Provider<ActivityHolder> activityProvider,
      Provider<BackHandlerStack> sessionManagerProvider,
      Provider<com.facebook.CallbackManager> facebookManagerProvider,
      Provider<EventBus> analyticsTrackerProvider, Provider<EventBus> crashReporterProvider,
      Provider<ProfileEditViewModel> relationsProvider,
      Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider,
      Provider<List<SpinnerItem>> ageItemsProvider, Provider<List<SpinnerItem>> sexItemsProvider,
      Provider<LinkedHashMap<String, String>> provincesProvider,
      Provider<LinkedHashMap<String, String>> citiesProvider,
      Provider<LinkedHashMap<String, String>> relationTypesProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> preferencesProvider, Provider<Realm> realmProvider,
      Provider<AvatarUrls> dateFormatterProvider,
      Provider<GoogleMapsRetrofitService> googleMapsServiceProvider, Provider<File> cacheDirProvider,
      Provider<Context> contextProvider, Provider<PaletteColorProvider> imageLoaderProvider,
      Provider<TimeInterpolator> interpolatorProvider, Provider<TypeEvaluator> evaluatorProvider,
      Provider<ApiService> resourceProvider, Provider<AnalyticsTracker> userSessionProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiClientSecondaryProvider = apiClientSecondaryProvider;
    this.settingsProvider = settingsProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.relationsProvider = relationsProvider;
    this.spinnerAdapterProvider = spinnerAdapterProvider;
    this.ageItemsProvider = ageItemsProvider;
    this.sexItemsProvider = sexItemsProvider;
    this.provincesProvider = provincesProvider;
    this.citiesProvider = citiesProvider;
    this.relationTypesProvider = relationTypesProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.realmProvider = realmProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.googleMapsServiceProvider = googleMapsServiceProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.interpolatorProvider = interpolatorProvider;
    this.evaluatorProvider = evaluatorProvider;
    this.resourceProvider = resourceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // This factory keeps no instance. Every call builds a new presenter and calls get() again on
    // each provider, except the two handed over whole.
    EditProfilePresenter instance = new EditProfilePresenter();
    // The three inherited members are set through LifecycleComponentInjector. From the next
    // statement on, each setter is a plain field assignment on the presenter.
    LifecycleComponentInjector.setScopeSubscriptions(instance, apiClientProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, apiClientSecondaryProvider.get());
    LifecycleComponentInjector.setLogger(instance, settingsProvider.get());
    EditProfileSetters.setActivity(instance, activityProvider.get());
    EditProfileSetters.setSessionManager(instance, sessionManagerProvider.get());
    EditProfileSetters.setFacebookManager(instance, facebookManagerProvider.get());
    EditProfileSetters.setAnalyticsTracker(instance, analyticsTrackerProvider.get());
    EditProfileSetters.setCrashReporter(instance, crashReporterProvider.get());
    EditProfileSetters.setFormData(instance, relationsProvider.get());
    // Passes the provider, not an adapter obtained from it.
    EditProfileSetters.setSpinnerAdapter(instance, spinnerAdapterProvider);
    EditProfileSetters.setAgeItems(instance, ageItemsProvider.get());
    EditProfileSetters.setSexItems(instance, sexItemsProvider.get());
    EditProfileSetters.setProvinces(instance, provincesProvider.get());
    EditProfileSetters.setCities(instance, citiesProvider.get());
    EditProfileSetters.setRelationTypes(instance, relationTypesProvider.get());
    EditProfileSetters.setRetrofitService(instance, retrofitServiceProvider.get());
    EditProfileSetters.setPreferences(instance, preferencesProvider.get());
    // Passes the Realm provider itself, not a Realm instance.
    EditProfileSetters.setRealm(instance, realmProvider);
    EditProfileSetters.setDateFormatter(instance, dateFormatterProvider.get());
    EditProfileSetters.setGoogleMapsService(instance, googleMapsServiceProvider.get());
    EditProfileSetters.setCacheDir(instance, cacheDirProvider.get());
    EditProfileSetters.setContext(instance, contextProvider.get());
    EditProfileSetters.setImageLoader(instance, imageLoaderProvider.get());
    EditProfileSetters.setInterpolator(instance, interpolatorProvider.get());
    EditProfileSetters.setEvaluator(instance, evaluatorProvider.get());
    EditProfileSetters.setProfileService(instance, resourceProvider.get());
    EditProfileSetters.setUserSession(instance, userSessionProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same 27 providers in the constructor's order.
   */
  public static Factory<EditProfilePresenter> create(Provider<rx.subscriptions.CompositeSubscription> apiClientProvider,
      Provider<rx.subscriptions.CompositeSubscription> apiClientSecondaryProvider, Provider<TaggedLogger> settingsProvider,
      Provider<ActivityHolder> activityProvider,
      Provider<BackHandlerStack> sessionManagerProvider,
      Provider<com.facebook.CallbackManager> facebookManagerProvider,
      Provider<EventBus> analyticsTrackerProvider, Provider<EventBus> crashReporterProvider,
      Provider<ProfileEditViewModel> relationsProvider,
      Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider,
      Provider<List<SpinnerItem>> ageItemsProvider, Provider<List<SpinnerItem>> sexItemsProvider,
      Provider<LinkedHashMap<String, String>> provincesProvider,
      Provider<LinkedHashMap<String, String>> citiesProvider,
      Provider<LinkedHashMap<String, String>> relationTypesProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> preferencesProvider, Provider<Realm> realmProvider,
      Provider<AvatarUrls> dateFormatterProvider,
      Provider<GoogleMapsRetrofitService> googleMapsServiceProvider, Provider<File> cacheDirProvider,
      Provider<Context> contextProvider, Provider<PaletteColorProvider> imageLoaderProvider,
      Provider<TimeInterpolator> interpolatorProvider, Provider<TypeEvaluator> evaluatorProvider,
      Provider<ApiService> resourceProvider, Provider<AnalyticsTracker> userSessionProvider) {
    // Arguments are forwarded by position, so a mismatch with the constructor's order goes
    // unnoticed wherever types repeat.
    return new EditProfilePresenterFactory(apiClientProvider, apiClientSecondaryProvider, settingsProvider, activityProvider, sessionManagerProvider, facebookManagerProvider, analyticsTrackerProvider, crashReporterProvider, relationsProvider, spinnerAdapterProvider, ageItemsProvider, sexItemsProvider, provincesProvider, citiesProvider, relationTypesProvider, retrofitServiceProvider, preferencesProvider, realmProvider, dateFormatterProvider, googleMapsServiceProvider, cacheDirProvider, contextProvider, imageLoaderProvider, interpolatorProvider, evaluatorProvider, resourceProvider, userSessionProvider);
  }
}
