/*
 * Supplies the password pane's PasswordModel to Dagger by asking the given PaneModule for it; get
 * and provideModel take the same path, and the static create wraps a module in a new factory.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

public final class PaneModelFactory implements dagger.internal.Factory<PasswordModel> {
  private final PasswordPane.PaneModule module;

  public PaneModelFactory(PasswordPane.PaneModule module) {
    this.module = module;
  }

  @Override
  public PasswordModel get() {
    return provideModel();
  }

  public PasswordModel provideModel() {
    // If the module returns a null model, this throws here, so null never reaches the presenter.
    return dagger.internal.Preconditions.checkNotNull(module.getModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PasswordModel> create(PasswordPane.PaneModule module) {
    return new PaneModelFactory(module);
  }
}
