/*
 * Supplies the fully transparent platform color as an Integer for injection, resolved through
 * HexRowColors with a Context from the provider each time get() is called.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TransparentColorFactory implements Factory<Integer> {
  private final HexRowModule.HexRowColors module;

  private final Provider<Context> contextProvider;

  public TransparentColorFactory(
      HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideTransparentColor();
  }

  /**
   * Takes the Context from the provider first, so the provider is queried once for every resolved
   * color.
   */
  public Integer provideTransparentColor() {
    return module.transparentColor(contextProvider.get());
  }

  public static Factory<Integer> create(
      HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    return new TransparentColorFactory(module, contextProvider);
  }

}
