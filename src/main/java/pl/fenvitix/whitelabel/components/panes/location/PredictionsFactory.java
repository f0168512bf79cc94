/*
 * Factory for the list that holds predictions; it asks LocationModule for the list and rejects
 * null.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.models.rest.Prediction;

public final class PredictionsFactory implements Factory
{
  private final LocationPaneComponent.LocationModule module;
  
  @Override
  public Object get()
  {
    return providePredictions();
  }
  
  public PredictionsFactory(LocationPaneComponent.LocationModule module)
  {
    this.module = module;
  }
  
  public List<Prediction> providePredictions()
  {
    // createPredictions returns a new empty list on each call, so every read of this factory
    // yields a separate list.
    return Preconditions.checkNotNull(module.createPredictions(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<List<Prediction>> create(LocationPaneComponent.LocationModule module)
  {
    return new PredictionsFactory(module);
  }
}
