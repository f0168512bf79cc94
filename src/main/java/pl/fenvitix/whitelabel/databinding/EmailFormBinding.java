/*
 * Abstract binding base for a form with an email/phone radio group, a text input and a label. It
 * holds those views and the EmailFormModel that a concrete subclass binds. Callers set the model
 * through setModel or setViewModel, and the subclass decides what a new model triggers.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class EmailFormBinding extends ViewDataBinding {


  /**
   * Written by the subclass's setViewModel; null until a model is set.
   */
  protected pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel viewModel;
  public final RadioButton emailMode;
  public final TextInputEditText emailInput;
  public final TextView label;
  public final RadioButton phoneMode;
  public final RadioGroup modeGroup;

  /**
   * The names the presenters use for the views above; each is the same view as the field it is
   * assigned from in the constructor.
   */
  public final RadioButton emailButton;
  public final TextInputEditText input;
  public final RadioButton phoneButton;

  /**
   * The parameters arrive in a different order than the fields: email button, input, label, phone
   * button, group.
   */
  protected EmailFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton emailMode, TextInputEditText emailInput, TextView label, RadioButton phoneMode,
      RadioGroup modeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailMode = emailMode;
    this.emailInput = emailInput;
    this.label = label;
    this.phoneMode = phoneMode;
    this.modeGroup = modeGroup;
    this.emailButton = emailMode;
    this.input = emailInput;
    this.phoneButton = phoneMode;
  }
  public abstract void setViewModel(
      pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel viewModel);

  /**
   * Only forwards to setViewModel.
   */
  public void setModel(pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel model) {
    setViewModel(model);
  }
}
