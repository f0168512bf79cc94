/*
 * Binds the email/phone form layout to an EmailFormModel in both directions. setViewModel, and
 * change callbacks from the model and its inputText field, set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the model and acts on the bits that are set: it switches the
 * input between email and phone mode, pushes the stored text into the field, and on a full
 * invalidate attaches the text watcher. Typed text flows back through the inverse listener into
 * viewModel.inputText.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.emailform.EmailFormView;

public class EmailFormViewBinding extends EmailFormBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 4 to 6 hold the label and the two mode buttons, found by id. Slots 0 to 3 hold the root,
   * the radio group, the input layout and the input, found by the tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 4);
    sViewsWithIds.put(R.id.email_mode, 5);
    sViewsWithIds.put(R.id.phone_mode, 6);
  }

  private final EmailFormView emailFormView;
  private final TextInputLayout inputLayout;
  // Writes the typed text back into viewModel.inputText
  private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String emailinputTextGetValue = TextViewBindingAdapter.getTextString(emailInput);
      boolean viewModelJavaLangObjectNull = false;
      ObservableField<String> viewModelInputText = null;
      boolean viewModelInputTextJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelInputText = viewModel.inputText;

        viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
        if (viewModelInputTextJavaLangObjectNull) {




          viewModelInputText.set(((String) (emailinputTextGetValue)));
        }
      }
    }
  };

  public EmailFormViewBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the four tagged views plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EmailFormViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots: slot 0 for viewModel.inputText and slot 1 for the
    // model itself.
    super(bindingComponent, root, 2
        , (RadioButton) bindings[5]
        , (TextInputEditText) bindings[3]
        , (TextView) bindings[4]
        , (RadioButton) bindings[6]
        , (RadioGroup) bindings[1]
        );
    // Clears the lookup tags on the tagged views now that they are captured in fields.
    this.emailInput.setTag(null);
    this.emailFormView = (EmailFormView) bindings[0];
    this.emailFormView.setTag(null);
    this.inputLayout = (TextInputLayout) bindings[2];
    this.inputLayout.setTag(null);
    this.modeGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full invalidate. executeBindings treats it as covering both the mode
        // group and the text group, and it is the only bit that attaches the text watcher.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // 18 is the same id setViewModel passes to notifyPropertyChanged; any other id is refused
      // with false.
      if (18 == variableId) {
          setViewModel((pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel viewModel) {
    // Registers the model in observable slot 1, so its property changes reach onFieldChange as
    // local field 1.
    updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings redo both the mode views and the text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is viewModel.inputText, which executeBindings registers.
        return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModel((pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the all-properties id an ObservableField reports when set, marks bit 0x1;
   * other ids are reported as unhandled.
   */
  private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * fieldId 0 is handled like a new model (0x2). fieldId 1 sets 0x4, which redoes only the
   * mode-dependent views.
   */
  private boolean onChangeViewModel(pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 1: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means changes that arrive during the bind set fresh
      // bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int checkedButtonId = 0;
    int maxLength = 0;
    int inputType = 0;
    boolean viewModelEmailMode = false;
    pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel viewModel = this.viewModel;
    java.lang.String hint = null;
    java.lang.String emailinputTextGetValue = null;
    ObservableField<String> viewModelInputText = null;
    boolean viewModelJavaLangObjectNull = false;

    // 0xf is the union of all four dirty bits; with none set, nothing is read or written.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xe is 0x2 (model set), 0x4 (model field 1 changed) and 0x8 (full invalidate); a
        // text-only change (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.emailMode
                if (viewModel != null) {
                    viewModelEmailMode = viewModel.isEmailMode();
                } else {
                    // A null model falls into phone mode.
                    viewModelEmailMode = false;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelEmailMode) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // Example: with emailMode false the phone_mode button is checked, the input gets
                // TYPE_CLASS_PHONE, the phone hint and a 9 character limit; with true it gets the
                // email address type, the email hint and 50 characters.
                checkedButtonId = ((viewModelEmailMode) ? (R.id.email_mode) : (R.id.phone_mode));
                inputType = ((viewModelEmailMode) ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : (InputType.TYPE_CLASS_PHONE));
                hint = ((viewModelEmailMode) ? (inputLayout.getResources().getString(R.string.hint_save_account_put_email)) : (inputLayout.getResources().getString(R.string.hint_save_account_put_phone)));
                maxLength = ((viewModelEmailMode) ? (50) : (9));
        }
        // 0xb is 0x1 (text changed), 0x2 (model set) and 0x8 (full invalidate); a mode-only change
        // (0x4) leaves the text alone.
        if ((dirtyFlags & 0xbL) != 0) {


                // read viewModel != null ? viewModel.inputText : null
                viewModelInputText = null;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel != null ? viewModel.inputText : null
                if (viewModelJavaLangObjectNull) {


                    viewModelInputText = viewModel.inputText;
                }
            // Re-registers slot 0 on each pass, so after a model swap the new inputText, or
            // nothing when it is null, is the field observed.
            updateRegistration(0, viewModelInputText);


                // read viewModel.inputText.get()
                emailinputTextGetValue = null;
                if (viewModelInputText != null) {
                    emailinputTextGetValue = viewModelInputText.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // setInputType is applied only on SDK level 3 or later.
        if (getBuildSdkInt()>=3) {
            emailInput.setInputType(inputType);
        }
        TextViewBindingAdapter.setMaxLength(emailInput, maxLength);

            // The hint goes on the surrounding TextInputLayout, not on the edit text.
            inputLayout.setHint(((java.lang.CharSequence) (hint)));
            RadioGroupBindingAdapter.setCheckedButton(this.modeGroup, checkedButtonId);
    }
    // After setMaxLength, so a text restored on a mode switch is not cut to the old length.
    if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(emailInput, emailinputTextGetValue);
    }
    // Only a full invalidate attaches the watcher, so it is added after construction rather than
    // on every text or model change.
    if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
