/*
 * Supplies the platform's short animation duration as a Long for injection by asking HexRowColors
 * to read it from a Context taken from the provider.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShortAnimTimeFactory implements Factory<Long> {
  private final HexRowModule.HexRowColors module;

  private final Provider<Context> contextProvider;

  public ShortAnimTimeFactory(HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Long get() {
    return provideShortAnimTime();
  }

  /**
   * Reads the resource on each call; no value is cached between calls.
   */
  public Long provideShortAnimTime() {
    return module.shortAnimTime(contextProvider.get());
  }

  public static Factory<Long> create(
      HexRowModule.HexRowColors module, Provider<Context> contextProvider) {
    return new ShortAnimTimeFactory(module, contextProvider);
  }

}
