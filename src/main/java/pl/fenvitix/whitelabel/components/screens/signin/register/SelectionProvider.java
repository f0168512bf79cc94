/*
 * Exposes RegisterProviders.buildSelection as a Factory, pulling the sex and age lists from their
 * providers at each call and rejecting a null RegisterViewModel.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class SelectionProvider implements Factory {

  private final RegisterScreen.RegisterProviders registerProviders;

  /**
   * Both list providers share a type, and the constructor tells them apart only by position, so
   * swapping the arguments hands the age list in as the sex list.
   */
  private final Provider<List<SpinnerItem>> sexItemsProvider;

  private final Provider<List<SpinnerItem>> ageItemsProvider;

  @Override public Object get() {
    return provideSelection();
  }

  public SelectionProvider(RegisterScreen.RegisterProviders registerProviders,
      Provider<List<SpinnerItem>> sexItemsProvider,
      Provider<List<SpinnerItem>> ageItemsProvider) {
    this.registerProviders = registerProviders;
    this.sexItemsProvider = sexItemsProvider;
    this.ageItemsProvider = ageItemsProvider;
  }

  /**
   * With the lists built by RegisterScreen, the result pairs the placeholder sex item with the age
   * item 24, taken from indices 0 and 7.
   */
  public RegisterViewModel provideSelection() {
    return Preconditions.checkNotNull(
        registerProviders.buildSelection(sexItemsProvider.get(), ageItemsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterViewModel> create(
      RegisterScreen.RegisterProviders registerProviders,
      Provider<List<SpinnerItem>> sexItemsProvider,
      Provider<List<SpinnerItem>> ageItemsProvider) {
    return new SelectionProvider(registerProviders, sexItemsProvider, ageItemsProvider);
  }
}
