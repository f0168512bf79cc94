/*
 * Builds a fully wired RegisterPresenter from twenty-one injected providers. The constructor, or
 * the static create method that forwards to it, stores the providers. Every get() call runs
 * createPresenter, which builds a new presenter and fills its three lifecycle fields through
 * LifecycleComponentInjector and the other eighteen through RegisterPresenterInjector. Two
 * providers, for Realm and for the spinner adapter, are handed over unresolved; each of the rest
 * is asked for one value per presenter.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.facebook.CallbackManager;

import dagger.internal.Factory;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements the raw Factory type, so get() returns Object and a caller must cast; create()
 * returns the same object typed as Factory<RegisterPresenter>.
 */
public final class RegisterPresenterProvider implements Factory {

  /**
   * Feeds setScopeSubscriptions; the next field, of the same type, feeds setLoadSubscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> subscribeScheduler;

  private final Provider<rx.subscriptions.CompositeSubscription> observeScheduler;

  private final Provider<TaggedLogger> userManager;

  /**
   * Feeds the presenter's eventBus; the next EventBus provider feeds secondaryEventBus.
   */
  private final Provider<EventBus> mainScheduler;

  private final Provider<EventBus> ioScheduler;

  private final Provider<Context> contextProvider;

  private final Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Supplies the ErrorHandler stored as the presenter's errorHandler.
   */
  private final Provider<ErrorHandler> sessionManagerProvider;

  /**
   * Supplies GoogleMapsRetrofitService, a client separate from the RetrofitService above; the
   * presenter receives both.
   */
  private final Provider<GoogleMapsRetrofitService> googleMapsServiceProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Supplies the ApiService that becomes the presenter's profileRepository.
   */
  private final Provider<ApiService> analyticsProvider;

  /**
   * Supplies the Joda DateTimeFormatter stored in the presenter's router field.
   */
  private final Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider;

  /**
   * Supplies the ActivityHolder stored as the presenter's activityHolder.
   */
  private final Provider<ActivityHolder> activityNavigatorProvider;

  /**
   * Kept as a Provider and passed to the presenter as it is, never resolved here.
   */
  private final Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider;

  private final Provider<CallbackManager> facebookCallbackManagerProvider;

  private final Provider<List<SpinnerItem>> sexItemsProvider;

  /**
   * Resolved once per presenter into ageItems; the provider above fills sexItems.
   */
  private final Provider<List<SpinnerItem>> ageItemsProvider;

  /**
   * Supplies the int[] stored as the presenter's colors, a Factory<int[]> such as ColorsProvider.
   */
  private final Provider<int[]> colorsProvider;

  private final Provider<File> photoFileProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Supplies the RegisterViewModel that becomes formState; it is resolved last in createPresenter.
   */
  private final Provider<RegisterViewModel> selectionProvider;

  /**
   * No caching: each call returns a separate presenter, whose dependencies are fetched again from
   * the providers.
   */
  @Override public Object get() {
    return createPresenter();
  }

  /**
   * Binds by position. Types repeat (two CompositeSubscription, two EventBus and two List<SpinnerItem>
   * providers), so a swap among them compiles and quietly exchanges, for example, the sex and age
   * lists.
   */
  public RegisterPresenterProvider(Provider<rx.subscriptions.CompositeSubscription> subscribeScheduler,
      Provider<rx.subscriptions.CompositeSubscription> observeScheduler, Provider<TaggedLogger> userManager,
      Provider<EventBus> mainScheduler, Provider<EventBus> ioScheduler,
      Provider<Context> contextProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> sessionManagerProvider,
      Provider<GoogleMapsRetrofitService> googleMapsServiceProvider,
      Provider<Realm> realmProvider, Provider<ApiService> analyticsProvider,
      Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider,
      Provider<ActivityHolder> activityNavigatorProvider,
      Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider,
      Provider<CallbackManager> facebookCallbackManagerProvider,
      Provider<List<SpinnerItem>> sexItemsProvider,
      Provider<List<SpinnerItem>> ageItemsProvider, Provider<int[]> colorsProvider,
      Provider<File> photoFileProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<RegisterViewModel> selectionProvider) {
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
    this.userManager = userManager;
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
    this.contextProvider = contextProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.googleMapsServiceProvider = googleMapsServiceProvider;
    this.realmProvider = realmProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.spinnerAdapterProvider = spinnerAdapterProvider;
    this.facebookCallbackManagerProvider = facebookCallbackManagerProvider;
    this.sexItemsProvider = sexItemsProvider;
    this.ageItemsProvider = ageItemsProvider;
    this.colorsProvider = colorsProvider;
    this.photoFileProvider = photoFileProvider;
    this.trackerProvider = trackerProvider;
    this.selectionProvider = selectionProvider;
  }

  /**
   * The no-argument constructor runs before any field below is set, so RegisterPresenter's
   * constructor cannot use injected values.
   */
  public RegisterPresenter createPresenter() {
    RegisterPresenter registerPresenter = new RegisterPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(registerPresenter, subscribeScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(registerPresenter, observeScheduler.get());
    LifecycleComponentInjector.setLogger(registerPresenter, userManager.get());
    // An exception from any provider's get() propagates out of this method, and the partly filled
    // presenter is dropped.
    RegisterPresenterInjector.setEventBus(registerPresenter, mainScheduler.get());
    RegisterPresenterInjector.setSecondaryEventBus(registerPresenter, ioScheduler.get());
    RegisterPresenterInjector.setContext(registerPresenter, contextProvider.get());
    RegisterPresenterInjector.setRetrofitService(registerPresenter, retrofitServiceProvider.get());
    RegisterPresenterInjector.setErrorHandler(registerPresenter, sessionManagerProvider.get());
    RegisterPresenterInjector.setGoogleMapsService(registerPresenter,
        googleMapsServiceProvider.get());
    // Passed unresolved, so no Realm is obtained while the presenter is built.
    RegisterPresenterInjector.setRealmProvider(registerPresenter, realmProvider);
    RegisterPresenterInjector.setProfileRepository(registerPresenter, analyticsProvider.get());
    RegisterPresenterInjector.setRouter(registerPresenter, eventBusProvider.get());
    RegisterPresenterInjector.setActivityHolder(registerPresenter,
        activityNavigatorProvider.get());
    // Also passed unresolved: the presenter receives the adapter provider, not an adapter.
    RegisterPresenterInjector.setAdapterProvider(registerPresenter, spinnerAdapterProvider);
    RegisterPresenterInjector.setFacebookCallbackManager(registerPresenter,
        facebookCallbackManagerProvider.get());
    RegisterPresenterInjector.setSexItems(registerPresenter, sexItemsProvider.get());
    RegisterPresenterInjector.setAgeItems(registerPresenter, ageItemsProvider.get());
    RegisterPresenterInjector.setColors(registerPresenter, colorsProvider.get());
    RegisterPresenterInjector.setPhotoFile(registerPresenter, photoFileProvider.get());
    RegisterPresenterInjector.setAnalytics(registerPresenter, trackerProvider.get());
    RegisterPresenterInjector.setFormState(registerPresenter, selectionProvider.get());
    return registerPresenter;
  }

  /**
   * Static entry point that forwards all twenty-one arguments unchanged and in the same order to
   * the constructor.
   */
  public static Factory<RegisterPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> subscribeScheduler, Provider<rx.subscriptions.CompositeSubscription> observeScheduler,
      Provider<TaggedLogger> userManager, Provider<EventBus> mainScheduler,
      Provider<EventBus> ioScheduler, Provider<Context> contextProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> sessionManagerProvider,
      Provider<GoogleMapsRetrofitService> googleMapsServiceProvider,
      Provider<Realm> realmProvider, Provider<ApiService> analyticsProvider,
      Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider,
      Provider<ActivityHolder> activityNavigatorProvider,
      Provider<ArrayAdapter<SpinnerItem>> spinnerAdapterProvider,
      Provider<CallbackManager> facebookCallbackManagerProvider,
      Provider<List<SpinnerItem>> sexItemsProvider,
      Provider<List<SpinnerItem>> ageItemsProvider, Provider<int[]> colorsProvider,
      Provider<File> photoFileProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<RegisterViewModel> selectionProvider) {
    return new RegisterPresenterProvider(subscribeScheduler, observeScheduler, userManager,
        mainScheduler, ioScheduler, contextProvider, retrofitServiceProvider,
        sessionManagerProvider, googleMapsServiceProvider, realmProvider, analyticsProvider,
        eventBusProvider, activityNavigatorProvider, spinnerAdapterProvider,
        facebookCallbackManagerProvider, sexItemsProvider, ageItemsProvider, colorsProvider,
        photoFileProvider, trackerProvider, selectionProvider);
  }
}
