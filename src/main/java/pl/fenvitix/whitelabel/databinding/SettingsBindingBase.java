/*
 * Holds final references to a settings screen's views: a toolbar, a scroll container, two switches
 * with their labels, two buttons and two more text views. A generated subclass passes them in once
 * through the constructor, and this class has no variables or binding logic of its own.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class SettingsBindingBase extends ViewDataBinding {
  public final TextView contactText;
  public final ScrollView content;
  public final SwitchCompat notifications;
  public final TextView notificationsLabel;
  public final SwitchCompat pause;
  public final TextView pauseLabel;
  public final MaterialButton removeAccount;
  public final MaterialButton restoreAccount;
  public final TextView description;
  public final Toolbar toolbar;

  /**
   * Each view argument is stored in the field of the same name without null checks;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected SettingsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView contactText, ScrollView content, SwitchCompat notifications,
      TextView notificationsLabel, SwitchCompat pause, TextView pauseLabel,
      MaterialButton removeAccount, MaterialButton restoreAccount, TextView description,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactText = contactText;
    this.content = content;
    this.notifications = notifications;
    this.notificationsLabel = notificationsLabel;
    this.pause = pause;
    this.pauseLabel = pauseLabel;
    this.removeAccount = removeAccount;
    this.restoreAccount = restoreAccount;
    this.description = description;
    this.toolbar = toolbar;
  }
}
