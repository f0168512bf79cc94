/*
 * Supplies the age list for the edit screen by calling EditProfileModule.createAgeItems on every
 * get(), so each request gets a freshly built list.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent.EditProfileModule;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public final class AgeItemsFactory implements Factory<List<SpinnerItem>> {
  private final EditProfileModule module;

  public AgeItemsFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public List<SpinnerItem> get() {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so null never reaches the presenter.
    return Preconditions.checkNotNull(module.createAgeItems(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SpinnerItem>> create(EditProfileModule module) {
    return new AgeItemsFactory(module);
  }
}
