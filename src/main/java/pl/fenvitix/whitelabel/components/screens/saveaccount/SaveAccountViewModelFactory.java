package pl.fenvitix.whitelabel.components.screens.saveaccount;

import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;

/**
 * Caches nothing: each call asks the module again and so builds a new SaveAccountLimits.
 */
public final class SaveAccountViewModelFactory implements b.a.b_2 {
  private final SaveAccountModule.SaveAccountProviders module;

  public SaveAccountViewModelFactory(SaveAccountModule.SaveAccountProviders module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideViewModel();
  }

  public SaveAccountLimits provideViewModel() {
    return b.a.c_2.a(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SaveAccountLimits> create(SaveAccountModule.SaveAccountProviders module) {
    return new SaveAccountViewModelFactory(module);
  }
}
