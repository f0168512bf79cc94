package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

/**
 * Caches nothing: each call asks the module again and gets a new PasswordModel built with an empty
 * string and false.
 */
public final class RestoreAccountPasswordFormFactory implements b.a.b_2 {
  private final RestoreAccountModule.RestoreAccountProviders module;

  public RestoreAccountPasswordFormFactory(RestoreAccountModule.RestoreAccountProviders module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return providePasswordFormModel();
  }

  public PasswordModel providePasswordFormModel() {
    return b.a.c_2.a(module.providePasswordFormModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PasswordModel> create(RestoreAccountModule.RestoreAccountProviders module) {
    return new RestoreAccountPasswordFormFactory(module);
  }
}
