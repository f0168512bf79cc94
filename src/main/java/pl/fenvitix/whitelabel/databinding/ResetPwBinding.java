/*
 * Holds the reset-password layout's email input and reset button; the subclass passes both views,
 * in that order, together with the local field count.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ResetPwBinding extends ViewDataBinding {
  public final EditText email;

  public final Button resetButton;

  protected ResetPwBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText email, Button resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.resetButton = resetButton;
  }
}
