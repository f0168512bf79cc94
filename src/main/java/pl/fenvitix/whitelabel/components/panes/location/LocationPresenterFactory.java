/*
 * Builds LocationPresenter by field injection instead of through a constructor. createPresenter
 * creates an empty presenter, fills the shared lifecycle fields through
 * LifecycleComponentInjector, then fills the location-specific fields through
 * LocationPresenterInjector. Every dependency provider is read once for each presenter, except the
 * adapter provider, which is stored as a provider. Each field name records the position of its
 * constructor argument, not what the value is.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;
import pl.fenvitix.whitelabel.models.rest.Prediction;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class LocationPresenterFactory
        implements Factory {
  /**
   * Supplies the CompositeSubscription set as the presenter's scope subscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  /**
   * Supplies the second CompositeSubscription, set as load subscriptions; it is a separate
   * provider from the one above.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  /**
   * Supplies the TaggedLogger given to the presenter's logger.
   */
  private final Provider<TaggedLogger> sessionManager;

  /**
   * Supplies the EventBus that ends up in presenter.eventBus.
   */
  private final Provider<EventBus> firstRepository;

  /**
   * Supplies the EventBus that ends up in presenter.rxBus; the two EventBus providers are kept
   * apart and may return different buses.
   */
  private final Provider<EventBus> secondRepository;

  private final Provider<Context> context;

  private final Provider<List<Prediction>>
          predictions;

  private final Provider<ArrayAdapter<Prediction>>
          adapter;

  private final Provider<GoogleMapsRetrofitService>
          mapsService;

  /**
   * Read once per presenter, and GoogleApiClientFactory builds a new client on each read, so every
   * presenter gets its own client.
   */
  private final Provider<GoogleApiClient> apiClient;

  private final Provider<LocationViewModel> interactor;

  private final Provider<ActivityHolder> activity;

  private final Provider<AnalyticsTracker>
          settingsHelper;

  /**
   * Supplies the string passed to setMapsApiKey, which stores it in presenter.appTitle.
   */
  private final Provider<String> mapsApiKey;

  @Override
  public Object get() {
    // Each call creates a separate presenter; there is no caching at this level.
    return createPresenter();
  }

  public LocationPresenterFactory(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> sessionManager, Provider<EventBus> firstRepository, Provider<EventBus> secondRepository, Provider<Context> context, Provider<List<Prediction>> predictions, Provider<ArrayAdapter<Prediction>> adapter, Provider<GoogleMapsRetrofitService> mapsService, Provider<GoogleApiClient> apiClient, Provider<LocationViewModel> interactor, Provider<ActivityHolder> activity, Provider<AnalyticsTracker> settingsHelper, Provider<String> mapsApiKey) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.sessionManager = sessionManager;
    this.firstRepository = firstRepository;
    this.secondRepository = secondRepository;
    this.context = context;
    this.predictions = predictions;
    this.adapter = adapter;
    this.mapsService = mapsService;
    this.apiClient = apiClient;
    this.interactor = interactor;
    this.activity = activity;
    this.settingsHelper = settingsHelper;
    this.mapsApiKey = mapsApiKey;
  }

  /**
   * The lifecycle fields are set before the location fields. Every setter writes a plain field, so
   * the presenter is only complete once this method returns.
   */
  public LocationPresenter createPresenter() {
    LocationPresenter locationPresenter = new LocationPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(locationPresenter, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(locationPresenter, mainScheduler.get());
    LifecycleComponentInjector.setLogger(locationPresenter, sessionManager.get());
    LocationPresenterInjector.setFirstRepository(locationPresenter, firstRepository.get());
    LocationPresenterInjector.setSecondRepository(locationPresenter, secondRepository.get());
    LocationPresenterInjector.setContext(locationPresenter, context.get());
    LocationPresenterInjector.setPredictions(locationPresenter, predictions.get());
    // The adapter is handed over as a provider and created lazily.
    LocationPresenterInjector.setAdapter(locationPresenter, adapter);
    LocationPresenterInjector.setMapsService(locationPresenter, mapsService.get());
    LocationPresenterInjector.setApiClient(locationPresenter, apiClient.get());
    LocationPresenterInjector.setLocationModel(locationPresenter, interactor.get());
    LocationPresenterInjector.setActivity(locationPresenter, activity.get());
    LocationPresenterInjector.setSettingsHelper(locationPresenter, settingsHelper.get());
    // The value goes into the presenter's appTitle field.
    LocationPresenterInjector.setMapsApiKey(locationPresenter, mapsApiKey.get());
    return locationPresenter;
  }

  public static Factory<LocationPresenter> create(Provider<rx.subscriptions.CompositeSubscription> ioScheduler, Provider<rx.subscriptions.CompositeSubscription> mainScheduler, Provider<TaggedLogger> sessionManager, Provider<EventBus> firstRepository, Provider<EventBus> secondRepository, Provider<Context> context, Provider<List<Prediction>> predictions, Provider<ArrayAdapter<Prediction>> adapter, Provider<GoogleMapsRetrofitService> mapsService, Provider<GoogleApiClient> apiClient, Provider<LocationViewModel> interactor, Provider<ActivityHolder> activity, Provider<AnalyticsTracker> settingsHelper, Provider<String> mapsApiKey) {
    return new LocationPresenterFactory(ioScheduler, mainScheduler, sessionManager, firstRepository, secondRepository, context, predictions, adapter, mapsService, apiClient, interactor, activity, settingsHelper, mapsApiKey);
  }
}
