package pl.fenvitix.whitelabel.components.screens.saveaccount;

import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;

/**
 * Caches nothing: each a() or provideEmailFormModel() call asks the module again and so returns a
 * new EmailFormModel.
 */
public final class SaveAccountEmailFormFactory implements b.a.b_2 {
  private final SaveAccountModule.SaveAccountProviders module;

  public SaveAccountEmailFormFactory(SaveAccountModule.SaveAccountProviders module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideEmailFormModel();
  }

  public EmailFormModel provideEmailFormModel() {
    return b.a.c_2.a(module.provideEmailFormModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<EmailFormModel> create(SaveAccountModule.SaveAccountProviders module) {
    return new SaveAccountEmailFormFactory(module);
  }
}
