/*
 * Supplies the white_transparent66 color resource as an Integer for injection; HexRowColors
 * resolves it against a Context taken from the provider on every get() call.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WhiteTransparentColorFactory implements Factory<Integer> {
  private final HexRowModule.HexRowColors module;

  private final Provider<Context> contextProvider;

  public WhiteTransparentColorFactory(
      HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideWhiteTransparentColor();
  }

  /**
   * Nothing is cached, so each injection point that asks for this value triggers a fresh resource
   * lookup.
   */
  public Integer provideWhiteTransparentColor() {
    return module.whiteTransparentColor(contextProvider.get());
  }

  public static Factory<Integer> create(
      HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    return new WhiteTransparentColorFactory(module, contextProvider);
  }

}
