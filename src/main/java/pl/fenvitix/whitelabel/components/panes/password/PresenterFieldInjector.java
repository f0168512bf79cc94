/*
 * Static setters that write PasswordPresenter's package-private fields directly, used by
 * PasswordPresenterFactory right after constructing a presenter. They do no checks, so a null
 * argument leaves the field null.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

public final class PresenterFieldInjector  {
  public static void setContext(PasswordPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setModel(PasswordPresenter instance, PasswordModel model) {
    instance.model = model;
  }

  public static void setSettings(PasswordPresenter instance, EventBus settings) {
    instance.settings = settings;
  }

  public static void setNavigator(PasswordPresenter instance, ActivityHolder navigator) {
    instance.navigator = navigator;
  }
}
