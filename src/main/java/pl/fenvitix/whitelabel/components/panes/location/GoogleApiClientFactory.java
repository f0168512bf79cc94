/*
 * Factory that builds the Google API client for the location pane by passing a Context from its
 * provider to LocationModule.createGoogleApiClient.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleApiClientFactory implements Factory
{
  private final LocationPaneComponent.LocationModule module;
  
  private final Provider<Context> contextProvider;
  
  @Override
  public Object get()
  {
    return provideApiClient();
  }
  
  public GoogleApiClientFactory(LocationPaneComponent.LocationModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public GoogleApiClient provideApiClient()
  {
    // The context is fetched and a new client is built on every call. Nothing here connects the
    // client, so whoever receives it has to connect it.
    return Preconditions.checkNotNull(module.createGoogleApiClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<GoogleApiClient> create(LocationPaneComponent.LocationModule module, Provider<Context> contextProvider)
  {
    return new GoogleApiClientFactory(module, contextProvider);
  }
}
