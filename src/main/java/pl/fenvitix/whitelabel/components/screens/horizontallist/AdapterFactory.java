package pl.fenvitix.whitelabel.components.screens.horizontallist;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;

/**
 * Each get() returns a new HorizontalListViewModel from provideViewModel.
 */
public final class AdapterFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public AdapterFactory(HorizontalListModule module) {
    this.module = module;
  }

  public HorizontalListViewModel get() {
    return b.a.c_2.a(module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<HorizontalListViewModel> create(HorizontalListModule module) {
    return new AdapterFactory(module);
  }
}
