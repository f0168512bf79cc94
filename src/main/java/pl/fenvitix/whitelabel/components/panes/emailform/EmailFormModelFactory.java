/*
 * Dagger factory that asks EmailFormModule for a fresh EmailFormModel on each get() and fails fast
 * with a NullPointerException carrying the given message if the module returns null.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;

/**
 * Returns a Factory to build EmailFormModel.
 */
public final class EmailFormModelFactory implements dagger.internal.Factory<EmailFormModel> {
  private final EmailFormPane.EmailFormModule module;

  @Override
  public EmailFormModel get() {
    return provideModel();
  }

  public EmailFormModelFactory(EmailFormPane.EmailFormModule module) {
    this.module = module;
  }

  public EmailFormModel provideModel() {
    // No instance is kept here, so each call goes back to the module.
    return dagger.internal.Preconditions.checkNotNull(module.provideEmailFormModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EmailFormModel> create(EmailFormPane.EmailFormModule module) {
    return new EmailFormModelFactory(module);
  }
}
