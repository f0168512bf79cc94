/*
 * Injection factory that supplies a HorizontalListViewModel from HorizontalListModule. Every get
 * asks the module again, which builds a new model each time, and a null result throws a
 * NullPointerException.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;

public final class AdapterFactory implements dagger.internal.Factory {
  private final HorizontalListModule module;

  /**
   * Untyped alias that returns the same value as get.
   */
  public Object a() {
    return get();
  }

  public AdapterFactory(HorizontalListModule module) {
    this.module = module;
  }

  public HorizontalListViewModel get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<HorizontalListViewModel> create(HorizontalListModule module) {
    return new AdapterFactory(module);
  }
}
