/*
 * Dagger factory for the save-account screen's EmailFormModel: get() goes through a() to
 * provideEmailFormModel, which asks SaveAccountProviders each time and so yields a new
 * EmailFormModel(null, null) per call.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount;

import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;

public final class SaveAccountEmailFormFactory implements dagger.internal.Factory {
  private final SaveAccountModule.SaveAccountProviders module;

  public SaveAccountEmailFormFactory(SaveAccountModule.SaveAccountProviders module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return a();
  }

  public Object a() {
    return provideEmailFormModel();
  }

  public EmailFormModel provideEmailFormModel() {
    // Throws with this message when the provider method returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideEmailFormModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EmailFormModel> create(SaveAccountModule.SaveAccountProviders module) {
    return new SaveAccountEmailFormFactory(module);
  }
}
