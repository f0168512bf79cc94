package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;

/**
 * Caches nothing: every a() or provideViewModel() call asks the module again, so each call returns
 * a newly built RestoreAccountViewModel.
 */
public final class RestoreAccountViewModelFactory implements b.a.b_2 {
  private final RestoreAccountModule.RestoreAccountProviders module;

  public RestoreAccountViewModelFactory(RestoreAccountModule.RestoreAccountProviders module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideViewModel();
  }

  public RestoreAccountViewModel provideViewModel() {
    return b.a.c_2.a(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<RestoreAccountViewModel> create(RestoreAccountModule.RestoreAccountProviders module) {
    return new RestoreAccountViewModelFactory(module);
  }
}
