/*
 * Dagger factory for the restore-account screen's EmailFormModel: get() and a() both call the
 * module's provider, which builds a new EmailFormModel(null, null) each time, so each call yields
 * a fresh model.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;

public final class RestoreAccountEmailFormFactory implements dagger.internal.Factory {
  private final RestoreAccountModule.RestoreAccountProviders module;

  public RestoreAccountEmailFormFactory(RestoreAccountModule.RestoreAccountProviders module) {
    this.module = module;
  }

  public Object a() {
    return provideEmailFormModel();
  }

  @Override
  public EmailFormModel get() {
    return provideEmailFormModel();
  }

  public EmailFormModel provideEmailFormModel() {
    // checkNotNull throws with this message if the provider returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideEmailFormModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EmailFormModel> create(RestoreAccountModule.RestoreAccountProviders module) {
    return new RestoreAccountEmailFormFactory(module);
  }
}
