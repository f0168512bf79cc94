package pl.fenvitix.whitelabel.components.screens.horizontallist;

import java.util.List;

import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen.HorizontalListModule;

/**
 * Each get() returns a new empty LinkedList from the module.
 */
public final class ItemsFactory implements b.a.b_2 {
  private final HorizontalListModule module;

  @Override
  public Object a() {
    return get();
  }

  public ItemsFactory(HorizontalListModule module) {
    this.module = module;
  }

  public List<Object> get() {
    return b.a.c_2.a(module.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<List<Object>> create(HorizontalListModule module) {
    return new ItemsFactory(module);
  }
}
