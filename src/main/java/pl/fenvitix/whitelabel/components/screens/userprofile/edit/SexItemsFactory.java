/*
 * Supplies the gender spinner list. Each get() resolves a Context and calls
 * EditProfileModule.createSexItems with it. If the module returns null, get() throws a
 * NullPointerException instead of returning.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent.EditProfileModule;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class SexItemsFactory implements Factory<List<SpinnerItem>> {
  private final EditProfileModule module;

  private final Provider<Context> contextProvider;

  public SexItemsFactory(EditProfileModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<SpinnerItem> get() {
    // Every call yields a new two-item list, female first, with labels read from the resolved
    // context's resources.
    return Preconditions.checkNotNull(module.createSexItems(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SpinnerItem>> create(EditProfileModule module,
      Provider<Context> contextProvider) {
    return new SexItemsFactory(module, contextProvider);
  }
}
