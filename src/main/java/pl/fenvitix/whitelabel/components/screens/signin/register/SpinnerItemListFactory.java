/*
 * Dagger factory that supplies the list of SpinnerItem by passing a Context from its provider to
 * the register providers module's buildSexOptions; get and provideSpinnerItems take the same
 * route.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class SpinnerItemListFactory implements Factory<List<SpinnerItem>> {
  private final RegisterScreen.RegisterProviders component;

  /**
   * Queried on every get, so each list is built against the Context the provider returns at that
   * call.
   */
  private final Provider<Context> contextProvider;

  public SpinnerItemListFactory(RegisterScreen.RegisterProviders component,
                                Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override public List<SpinnerItem> get() {
    return provideSpinnerItems();
  }

  public List<SpinnerItem> provideSpinnerItems() {
    // A null list from buildSexOptions raises a NullPointerException with this message, while an
    // empty list passes through unchanged.
    return Preconditions.checkNotNull(component.buildSexOptions(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SpinnerItem>> create(RegisterScreen.RegisterProviders component,
                                                  Provider<Context> contextProvider) {
    return new SpinnerItemListFactory(component, contextProvider);
  }
}
