/*
 * Dagger factory for the restore-account screen's PasswordModel: get() and a() both call the
 * module's provider, which builds a new PasswordModel("", false) each time, so each call yields a
 * fresh model.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

public final class RestoreAccountPasswordFormFactory implements dagger.internal.Factory {
  private final RestoreAccountModule.RestoreAccountProviders module;

  public RestoreAccountPasswordFormFactory(RestoreAccountModule.RestoreAccountProviders module) {
    this.module = module;
  }

  public Object a() {
    return providePasswordFormModel();
  }

  @Override
  public PasswordModel get() {
    return providePasswordFormModel();
  }

  public PasswordModel providePasswordFormModel() {
    // checkNotNull throws with this message if the provider returns null.
    return dagger.internal.Preconditions.checkNotNull(module.providePasswordFormModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PasswordModel> create(RestoreAccountModule.RestoreAccountProviders module) {
    return new RestoreAccountPasswordFormFactory(module);
  }
}
