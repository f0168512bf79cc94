/*
 * Writes context and model straight into the presenter's package-private fields;
 * EmailFormPresenterFactory calls both right after constructing the presenter.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

import android.content.Context;

import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;

/**
 * Sets fields on instances of {@link EmailFormPresenter}.
 */
public final class EmailFormPresenterInjector {
  public static void setContext(EmailFormPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setModel(EmailFormPresenter instance, EmailFormModel model) {
    instance.model = model;
  }
}
