package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Base for the email or phone entry form. The view model drives the mode, the hint, the input type
 * and the text.
 */
public abstract class EmailFormBinding extends ViewDataBinding {


  protected pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel viewModel;
  public final RadioButton emailMode;
  public final TextInputEditText emailInput;
  public final TextView label;
  public final RadioButton phoneMode;
  public final RadioGroup modeGroup;

  protected EmailFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton emailMode, TextInputEditText emailInput, TextView label, RadioButton phoneMode,
      RadioGroup modeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailMode = emailMode;
    this.emailInput = emailInput;
    this.label = label;
    this.phoneMode = phoneMode;
    this.modeGroup = modeGroup;
  }
  /**
   * Implementations must register the model so its property changes trigger a rebind.
   */
  public abstract void setViewModel(
      pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel viewModel);
}
