/*
 * Binds a password screen to a PasswordModel. setPasswordModel stores and watches the model, and
 * executeBindings reads its showPassword, errorText and password observables into texts, a hint
 * and visibilities. Those values go onto the views held by AbstractPasswordBinding and onto the
 * TextInputLayout kept here. Each observable has its own registration slot whose change sets one
 * bit of mDirtyFlags, and executeBindings clears the bits under the lock and updates only the
 * views whose masks they touch. The showPassword flag alone chooses between two sets of string
 * resources and visibilities.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.password.PasswordView;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;

public class SecureAccountPasswordBinding extends AbstractPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The security image id fills slot 8 of the nine-slot array. Slots 0 to 7 come from
        // binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(pl.fenvitix.czater.R.id.securityImage, 8);
    }

    private final PasswordView passwordView;
    private final TextInputLayout passwordLayout;
    /**
     * Bits: 1 is showPassword (slot 0), 2 is errorText (slot 1), 4 is password (slot 2), 8 is the
     * model (slot 3) and 0x10 is full invalidation. The starting value of -1 keeps the binding
     * pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SecureAccountPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SecureAccountPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed as localFieldCount matches registration slots 0 to 3.
        super(bindingComponent, root, 4, (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[1], (TextInputEditText) bindings[6], (ImageView) bindings[8], (TextView) bindings[3], (TextView) bindings[2]);

        titleText.setTag(null);
        descriptionText.setTag(null);
        passwordView = (PasswordView) bindings[0];
        passwordView.setTag(null);
        // The layout is held privately and only executeBindings uses it, to set its hint.
        passwordLayout = (TextInputLayout) bindings[5];
        passwordLayout.setTag(null);
        errorText.setTag(null);
        passwordInput.setTag(null);
        actionText.setTag(null);
        linkText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask that executeBindings checks (0x19, 0x1a, 0x1c), so the next
            // pass rewrites every bound view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; other ids return false, and a value that is not a
        // PasswordModel fails the cast with ClassCastException.
        if (18 == variableId) {
            setPasswordModel((PasswordModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPasswordModel(PasswordModel passwordModel) {
        // Slot 3 watches the model itself. A null model drops any earlier listener, and the views
        // then take the not-shown state with null texts and a null hint.
        updateRegistration(3, passwordModel);

        this.passwordModel = passwordModel;
        synchronized (this) {
            // Bit 8 is in all three masks, so a new model rereads slots 0 to 2 from it and
            // registers them again.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds showPassword, 1 holds errorText and 2 holds password, so each case sets the
        // bit that reruns that observable's block. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAuthorized((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((PasswordModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAuthorized(ObservableBoolean viewModel, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableBoolean.set sends, marks bit 1;
        // other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModel, int fieldId) {
        // Bit 2 reruns the 0x1a block, which rereads errorText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModel, int fieldId) {
        // Bit 4 reruns the 0x1c block, which rereads password.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(PasswordModel viewModel, int fieldId) {
        // A whole-model change sets bit 8, which every mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock lets a change that lands mid-pass set a
            // fresh bit and schedule another rebind instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitle = null;
        ObservableBoolean passwordModelShowPassword = null;
        ObservableField<String> passwordModelPassword = null;
        String passwordModelShowPasswordDescriptionTextAndroidStringSecureAccountPasswordCreateHintAndroidStringSecureAccountPasswordChangeHint = null;
        String passwordModelPasswordGet = null;
        String passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitleAuthorizedDescription1 = null;
        int passwordModelShowPasswordActionTextAndroidVisibilityGONEActionTextAndroidVisibilityVISIBLE = 0;
        ObservableField<String> passwordModelErrorText = null;
        String passwordModelShowPasswordPasswordLayoutHintAndroidStringSecureAccountPasswordHint = null;
        String passwordModelErrorTextGet = null;
        PasswordModel passwordModel = this.passwordModel;
        int passwordModelShowPasswordTitleTextAndroidVisibilityVISIBLETitleTextAndroidVisibilityVISIBLE = 0;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: when only errorText changes, dirtyFlags is 2, and 2 & 0x19 is 0, so the
            // strings and visibilities below are not reloaded and only the 0x1a update runs.
            if ((dirtyFlags & 0x19L) != 0) {

                if (passwordModel != null) {
                    passwordModelShowPassword = passwordModel.showPassword;
                }
                // Registering again on each pass keeps slot 0 on the current model's showPassword.
                // A null model leaves the observable null and the flag false.
                updateRegistration(0, passwordModelShowPassword);

                boolean passwordModelShowPasswordGet = false;
                if (passwordModelShowPassword != null) {
                    passwordModelShowPasswordGet = passwordModelShowPassword.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (passwordModelShowPasswordGet) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                if (passwordModelShowPasswordGet) {
                    // With the flag false the hint stays null, so setHint clears any hint on the
                    // layout.
                    passwordModelShowPasswordPasswordLayoutHintAndroidStringSecureAccountPasswordHint = passwordLayout.getResources().getString(R.string.secure_account_password_hint);
                }

                passwordModelShowPasswordActionTextAndroidVisibilityGONEActionTextAndroidVisibilityVISIBLE = passwordModelShowPasswordGet ? View.VISIBLE : View.GONE;

                if (passwordModelShowPasswordGet) {
                    // linkText always gets one of two title strings, while actionText below gets
                    // text only in the shown state and is null and hidden otherwise.
                    passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitleAuthorizedDescription1 = linkText.getResources().getString(R.string.secure_account_password_title_authorized);
                } else {
                    passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitleAuthorizedDescription1 = linkText.getResources().getString(R.string.secure_account_password_title);
                }

                if (passwordModelShowPasswordGet) {
                    passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitle = actionText.getResources().getString(R.string.secure_account_password_subtitle_authorized);
                }
                if (passwordModelShowPasswordGet) {
                    passwordModelShowPasswordDescriptionTextAndroidStringSecureAccountPasswordCreateHintAndroidStringSecureAccountPasswordChangeHint = descriptionText.getResources().getString(R.string.secure_account_password_change_hint);
                } else {
                    passwordModelShowPasswordDescriptionTextAndroidStringSecureAccountPasswordCreateHintAndroidStringSecureAccountPasswordChangeHint = descriptionText.getResources().getString(R.string.secure_account_password_create_hint);
                }

                // titleText's visibility is the inverse of actionText's: GONE when the flag is
                // true, VISIBLE when it is false.
                passwordModelShowPasswordTitleTextAndroidVisibilityVISIBLETitleTextAndroidVisibilityVISIBLE = passwordModelShowPasswordGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (passwordModel != null) {
                    passwordModelErrorText = passwordModel.errorText;
                }
                // Slot 1 follows errorText; its string is read here and written in the 0x1a step
                // below.
                updateRegistration(1, passwordModelErrorText);

                if (passwordModelErrorText != null) {
                    passwordModelErrorTextGet = passwordModelErrorText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (passwordModel != null) {
                    passwordModelPassword = passwordModel.password;
                }
                // Slot 2 follows password; its string is written in the 0x1c step below.
                updateRegistration(2, passwordModelPassword);

                if (passwordModelPassword != null) {
                    passwordModelPasswordGet = passwordModelPassword.get();
                }
            }
        }
        // All six writes share mask 0x19 because each value depends only on showPassword.
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleText.setVisibility(passwordModelShowPasswordTitleTextAndroidVisibilityVISIBLETitleTextAndroidVisibilityVISIBLE);
            TextViewBindingAdapter.setText(descriptionText, passwordModelShowPasswordDescriptionTextAndroidStringSecureAccountPasswordCreateHintAndroidStringSecureAccountPasswordChangeHint);
            this.passwordLayout.setHint(passwordModelShowPasswordPasswordLayoutHintAndroidStringSecureAccountPasswordHint);
            TextViewBindingAdapter.setText(actionText, passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitle);
            this.actionText.setVisibility(passwordModelShowPasswordActionTextAndroidVisibilityGONEActionTextAndroidVisibilityVISIBLE);
            TextViewBindingAdapter.setText(linkText, passwordModelShowPasswordTitleTextAndroidStringSecureAccountPasswordTitleAuthorizedDescription1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // This runs on bit 4, 8 or 0x10: the password observable's value goes into the view
            // held in errorText.
            TextViewBindingAdapter.setText(this.errorText, passwordModelPasswordGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // This runs on bit 2, 8 or 0x10: errorText's value goes into passwordInput.
            TextViewBindingAdapter.setText(passwordInput, passwordModelErrorTextGet);
        }
    }
}
