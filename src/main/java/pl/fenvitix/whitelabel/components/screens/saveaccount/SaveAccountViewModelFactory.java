/*
 * Dagger factory for the save-account SaveAccountLimits: get() goes through a() to
 * provideViewModel, which asks SaveAccountProviders each time and so returns a new
 * SaveAccountLimits per call.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;

public final class SaveAccountViewModelFactory implements dagger.internal.Factory {
  private final SaveAccountModule.SaveAccountProviders module;

  public SaveAccountViewModelFactory(SaveAccountModule.SaveAccountProviders module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return provideViewModel();
  }

  public SaveAccountLimits provideViewModel() {
    // Throws with this message when the provider method returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SaveAccountLimits> create(SaveAccountModule.SaveAccountProviders module) {
    return new SaveAccountViewModelFactory(module);
  }
}
