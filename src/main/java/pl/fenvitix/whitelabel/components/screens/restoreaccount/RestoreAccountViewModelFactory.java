/*
 * Dagger factory for the restore-account RestoreAccountViewModel: get() and a() both call the
 * module's provider, which returns a new view model with both flags false, so no two calls share
 * one.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;

public final class RestoreAccountViewModelFactory implements dagger.internal.Factory {
  private final RestoreAccountModule.RestoreAccountProviders module;

  public RestoreAccountViewModelFactory(RestoreAccountModule.RestoreAccountProviders module) {
    this.module = module;
  }

  public Object a() {
    return provideViewModel();
  }

  @Override
  public RestoreAccountViewModel get() {
    return provideViewModel();
  }

  public RestoreAccountViewModel provideViewModel() {
    // checkNotNull throws with this message if the provider returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RestoreAccountViewModel> create(RestoreAccountModule.RestoreAccountProviders module) {
    return new RestoreAccountViewModelFactory(module);
  }
}
