/*
 * A Dagger factory whose get() calls module.toggleState() on each call and throws a
 * NullPointerException with the given message if that returns null.
 */
package pl.fenvitix.whitelabel.components.screens.map2;

import pl.fenvitix.whitelabel.components.screens.map2.di.MapModule;
import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;

/**
 * Supplies the map screen's ToggleState from MapModule.
 */
public final class ToggleStateModule implements dagger.internal.Factory<ToggleState> {
  private final MapModule module;

  public ToggleStateModule(MapModule module) {
    this.module = module;
  }

  @Override
  public ToggleState get() {
    return dagger.internal.Preconditions.checkNotNull(module.toggleState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static helper equal to calling the constructor, typed as the Factory interface.
   */
  public static dagger.internal.Factory<ToggleState> provide(MapModule module) {
    return new ToggleStateModule(module);
  }
}
