/*
 * Dagger-style factory that produces the location pane's drop-down adapter. It passes the activity
 * holder and the predictions list to LocationModule.createAdapter. It rejects a null result.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.widget.ArrayAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.models.rest.Prediction;

public final class AdapterFactory implements Factory
{
  private final LocationPaneComponent.LocationModule module;
  
  private final Provider<ActivityHolder> activityProvider;
  
  private final Provider<List<Prediction>> predictionsProvider;
  
  @Override
  public Object get()
  {
    // The untyped Factory entry point forwards to provideAdapter, so both paths build the adapter
    // in the same way.
    return provideAdapter();
  }
  
  public AdapterFactory(LocationPaneComponent.LocationModule module, Provider<ActivityHolder> activityProvider, Provider<List<Prediction>> predictionsProvider)
  {
    this.module = module;
    this.activityProvider = activityProvider;
    this.predictionsProvider = predictionsProvider;
  }
  
  public ArrayAdapter<Prediction> provideAdapter()
  {
    // Both providers are read again on every call, and createAdapter builds a new
    // PredictionAdapter each time. Two calls therefore give two separate adapters over whatever
    // list the predictions provider returns. A null from the module stops the call with the given
    // message.
    return Preconditions.checkNotNull(module.createAdapter(activityProvider.get(), predictionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ArrayAdapter<Prediction>> create(LocationPaneComponent.LocationModule module, Provider<ActivityHolder> activityProvider, Provider<List<Prediction>> predictionsProvider)
  {
    return new AdapterFactory(module, activityProvider, predictionsProvider);
  }
}
