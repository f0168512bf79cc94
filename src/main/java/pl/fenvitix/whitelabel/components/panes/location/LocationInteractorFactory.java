/*
 * Factory that hands out the pane's LocationViewModel, created by LocationModule and checked for
 * null.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;

public final class LocationInteractorFactory implements Factory
{
  private final LocationPaneComponent.LocationModule module;
  
  @Override
  public Object get()
  {
    return provideInteractor();
  }
  
  public LocationInteractorFactory(LocationPaneComponent.LocationModule module)
  {
    this.module = module;
  }
  
  public LocationViewModel provideInteractor()
  {
    // Each call yields a fresh view model. It already carries the key's current-location flag and
    // its pending address and coordinates, so separate callers do not share its state.
    return Preconditions.checkNotNull(module.createInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<LocationViewModel> create(LocationPaneComponent.LocationModule module)
  {
    return new LocationInteractorFactory(module);
  }
}
