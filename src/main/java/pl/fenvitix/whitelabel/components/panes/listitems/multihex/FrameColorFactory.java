/*
 * Supplies the hex frame color for injection by asking HexRowColors to resolve it against a
 * Context taken from the provider.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FrameColorFactory implements Factory<Integer> {
  private final HexRowModule.HexRowColors module;

  private final Provider<Context> contextProvider;

  public FrameColorFactory(HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideFrameColor();
  }

  /**
   * Resolves afresh on each call with nothing cached, so every get() reads the Context provider
   * and performs its own resource lookup.
   */
  public Integer provideFrameColor() {
    return module.frameColor(contextProvider.get());
  }

  public static Factory<Integer> create(
      HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    return new FrameColorFactory(module, contextProvider);
  }

}
