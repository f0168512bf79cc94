/*
 * Supplies the pane's place name from LocationModule and refuses null.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressFactory implements Factory
{
  private final LocationPaneComponent.LocationModule module;
  
  @Override
  public Object get()
  {
    return provideAddress();
  }
  
  public AddressFactory(LocationPaneComponent.LocationModule module)
  {
    this.module = module;
  }
  
  public String provideAddress()
  {
    // placeName comes straight from the key's constructor argument, so a key made with a null
    // place name makes this call fail instead of injecting null.
    return Preconditions.checkNotNull(module.getPlaceName(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<String> create(LocationPaneComponent.LocationModule module)
  {
    return new AddressFactory(module);
  }
}
