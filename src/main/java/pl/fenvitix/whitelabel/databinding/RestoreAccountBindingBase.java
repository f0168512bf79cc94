/*
 * Holds final references to the views of an account form: two text inputs, title and message text,
 * a scroll container and four buttons. It also keeps a second set of field names that point at the
 * same view objects. A generated subclass supplies the views through the constructor and
 * implements setRestoreAccountData; setData only forwards to it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;

public abstract class RestoreAccountBindingBase extends ViewDataBinding {
  public final MaterialButton cancelButton;
  public final MaterialButton confirmButton;
  public final TextInputEditText firstInput;
  public final ScrollView scrollContainer;
  public final TextInputEditText secondInput;
  public final TextView titleText;
  public final MaterialButton secondaryButton;
  public final LinearLayout buttonContainer;
  public final MaterialButton tertiaryButton;
  public final TextView messageText;

  /**
   * The names the presenters use for the views above; each is the same view as the field it is
   * assigned from in the constructor.
   */
  public final TextInputEditText nicknameInput;
  public final TextInputEditText passwordInput;
  public final TextView forgotPasswordText;
  public final MaterialButton loginButton;
  public final MaterialButton facebookSignInButton;
  public final MaterialButton googleSignInButton;
  public final MaterialButton instagramSignInButton;
  protected RestoreAccountData restoreAccountData;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its table of observed
   * objects; every view argument is stored as given, with no null checks.
   */
  protected RestoreAccountBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputEditText secondInput, TextView titleText,
      ScrollView scrollContainer, MaterialButton confirmButton, MaterialButton cancelButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton, LinearLayout buttonContainer, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.firstInput = firstInput;
    this.scrollContainer = scrollContainer;
    this.secondInput = secondInput;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.buttonContainer = buttonContainer;
    this.tertiaryButton = tertiaryButton;
    this.messageText = messageText;
    // The alias fields reuse the same parameters. For example, loginButton and confirmButton are
    // one object, so a click listener set through either name replaces one set through the other.
    this.nicknameInput = firstInput;
    this.passwordInput = secondInput;
    this.forgotPasswordText = titleText;
    this.loginButton = confirmButton;
    this.facebookSignInButton = cancelButton;
    this.googleSignInButton = secondaryButton;
    this.instagramSignInButton = tertiaryButton;
  }

  public abstract void setRestoreAccountData(RestoreAccountData restoreAccountData);

  /**
   * Has exactly the effect of setRestoreAccountData, whatever the subclass does there.
   */
  public void setData(RestoreAccountData data) {
    setRestoreAccountData(data);
  }
}
