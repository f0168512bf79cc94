/*
 * Static setters that write the injected dependencies straight into LocationPresenter's
 * package-visible fields; LocationPresenterFactory calls one for each dependency. Several setter
 * names differ from the fields they fill: first repository goes to eventBus, second repository to
 * rxBus, activity to host, settings helper to analyticsTracker, and maps API key to appTitle.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;
import pl.fenvitix.whitelabel.models.rest.Prediction;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class LocationPresenterInjector {
  public static void setFirstRepository(LocationPresenter presenter, EventBus eventBus) {
    presenter.eventBus = eventBus;
  }
  
  public static void setSecondRepository(LocationPresenter presenter, EventBus eventBus) {
    presenter.rxBus = eventBus;
  }
  
  public static void setContext(LocationPresenter presenter, Context context) {
    presenter.context = context;
  }
  
  public static void setPredictions(LocationPresenter presenter, List<Prediction> predictions) {
    presenter.predictions = predictions;
  }
  
  public static void setAdapter(LocationPresenter presenter, Provider<ArrayAdapter<Prediction>> adapterProvider) {
    // The provider itself is stored. The adapter is only built when the presenter calls get, and
    // every such call builds a new one through AdapterFactory.
    presenter.predictionAdapter = adapterProvider;
  }
  
  public static void setMapsService(LocationPresenter presenter, GoogleMapsRetrofitService mapsService) {
    presenter.mapsService = mapsService;
  }
  
  public static void setApiClient(LocationPresenter presenter, GoogleApiClient apiClient) {
    presenter.googleApiClient = apiClient;
  }
  
  public static void setLocationModel(LocationPresenter presenter, LocationViewModel locationModel) {
    presenter.locationModel = locationModel;
  }
  
  public static void setActivity(LocationPresenter presenter, ActivityHolder activity) {
    presenter.host = activity;
  }
  
  public static void setSettingsHelper(LocationPresenter presenter, AnalyticsTracker tracker) {
    presenter.analyticsTracker = tracker;
  }
  
  public static void setMapsApiKey(LocationPresenter presenter, String value) {
    // Writes the given string to appTitle; no other field receives it.
    presenter.appTitle = value;
  }
}
