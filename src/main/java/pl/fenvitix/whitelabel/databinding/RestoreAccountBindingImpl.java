/*
 * Binds the restore-account sign-in form to a RestoreAccountData object in both directions:
 * nickname and password text, their maximum lengths, and their validation errors.
 * setRestoreAccountData and the object's property callbacks set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and updates only the two text inputs
 * whose masks contain a set bit. Watchers installed on a full rebind write each edit back through
 * setNickName or setPassword. The sign-in buttons, panel, scroll view and text views from the
 * layout are only stored.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.signin.login.LoginView;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;

public class RestoreAccountBindingImpl extends RestoreAccountBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 10 are found by id; slots 1 and 2, the two inputs, have binding expressions and
     * are found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 3);
        sViewsWithIds.put(R.id.sign_in_panel, 4);
        sViewsWithIds.put(R.id.sign_in, 5);
        sViewsWithIds.put(R.id.rememberPasswordTextView, 6);
        sViewsWithIds.put(R.id.text_view_1, 7);
        sViewsWithIds.put(R.id.sign_in_by_facebook, 8);
        sViewsWithIds.put(R.id.sign_in_by_google, 9);
        sViewsWithIds.put(R.id.sign_in_by_instagram, 10);
    }
    /**
     * The root view from slot 0; it is kept only so its tag can be cleared.
     */
    private final LoginView loginView;
    // writes the typed nickname back into the bound data
    private android.databinding.InverseBindingListener nicknameChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String nickNameJavaLangObjectNull = null;
            nickNameJavaLangObjectNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            RestoreAccountData restoreAccountData = RestoreAccountBindingImpl.this.restoreAccountData;
            boolean restoreAccountDataJavaLangObjectNull = false;
            restoreAccountDataJavaLangObjectNull = (restoreAccountData) != (null);
            if(restoreAccountDataJavaLangObjectNull) {
                restoreAccountData.setNickName(nickNameJavaLangObjectNull);
            }
        }
    };
    // writes the typed password back into the bound data
    private android.databinding.InverseBindingListener passwordChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String passwordJavaLangObjectNull = null;
            passwordJavaLangObjectNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            RestoreAccountData restoreAccountData = RestoreAccountBindingImpl.this.restoreAccountData;
            boolean restoreAccountDataJavaLangObjectNull = false;
            restoreAccountDataJavaLangObjectNull = (restoreAccountData) != (null);
            if(restoreAccountDataJavaLangObjectNull) {
                restoreAccountData.setPassword(passwordJavaLangObjectNull);
            }
        }
    };
    /**
     * Starts with every bit set until invalidateAll replaces it. Bit legend: 0x1 is a new or
     * wholly changed data object, 0x2 to 0x100 are property ids 42, 21, 9, 14, 13, 34, 23 and 6 in
     * that order, and 0x200 is a full rebind. executeBindings adds bits 0x400 to 0x2000 to its
     * local copy for the error branches.
     */
    private long mDirtyFlags = -1L;

    public RestoreAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, two tagged inputs and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RestoreAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, because only slot 0, the data object, is ever registered. Only firstInput
        // and secondInput are updated later; the other views passed here are only stored.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[6]
            , (ScrollView) bindings[3]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            );
        this.loginView = (LoginView) bindings[0];
        this.loginView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set both inputs and attach both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask that executeBindings tests, so a plain assignment is
                // enough to refresh everything.
                mDirtyFlags = 0x200L;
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
        // 4 is this layout's id for the data variable; any other id returns false.
        if (4 == variableId) {
            setRestoreAccountData((RestoreAccountData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRestoreAccountData(RestoreAccountData RestoreAccountData) {
        // Moves registration slot 0 to the new object, so callbacks from a replaced object stop
        // reaching onFieldChange.
        updateRegistration(0, RestoreAccountData);
        this.restoreAccountData = RestoreAccountData;
        synchronized(this) {
            // 0x1 is in every view mask, so a new object refreshes both inputs, but the watchers
            // are not reinstalled because they depend only on 0x200.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRestoreAccountFieldChanged((RestoreAccountData) object, fieldId);
        }
        return false;
    }
    private boolean onRestoreAccountFieldChanged(RestoreAccountData RestoreAccountData, int fieldId) {
        // Example: id 13 sets 0x20, which masks 0x221 and 0x2e1 contain, so the password max
        // length and the password error are recomputed and nothing else. Unlisted ids return false
        // and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean restoreAccountDataNicknameError = false;
        int restoreAccountDataNicknameMaxLen = 0;
        boolean restoreAccountDataPasswordError = false;
        RestoreAccountData restoreAccountData = this.restoreAccountData;
        int restoreAccountDataPasswordMaxLen = 0;
        java.lang.String restoreAccountDataNicknameMessage = null;
        java.lang.String restoreAccountDataNickName = null;
        java.lang.String restoreAccountDataPasswordMessage = null;
        java.lang.String restoreAccountDataPassword = null;
        java.lang.String restoreAccountDataNickNameHelperTextJavaLangObjectNull = null;
        java.lang.String restoreAccountDataPasswordMessageJavaLangObjectNull = null;

        // 0x3ff covers every trigger bit from 0x1 through 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {
                // 0x203 matches a full rebind, a new object or property 42.
                if ((dirtyFlags & 0x203L) != 0) {
                        if (restoreAccountData != null) {
                            // read restoreAccountData.nicknameMaxLen
                            restoreAccountDataNicknameMaxLen = restoreAccountData.getNicknameMaxLen();
                        }
                }
                // 0x211 matches property 14 for the nickname text.
                if ((dirtyFlags & 0x211L) != 0) {
                        if (restoreAccountData != null) {
                            // read restoreAccountData.nickName
                            restoreAccountDataNickName = restoreAccountData.getNickName();
                        }
                }
                // 0x221 matches property 13 for the password max length.
                if ((dirtyFlags & 0x221L) != 0) {
                        if (restoreAccountData != null) {
                            // read restoreAccountData.passwordMaxLen
                            restoreAccountDataPasswordMaxLen = restoreAccountData.getPasswordMaxLen();
                        }
                }
                // 0x301 matches property 6 for the password text.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (restoreAccountData != null) {
                            // read restoreAccountData.password
                            restoreAccountDataPassword = restoreAccountData.getPassword();
                        }
                }


                // Properties 42, 21 and 9 each make the nickname error stale. 0x800 selects
                // formatting the message, and 0x400 leaves it null.
                if ((dirtyFlags & 0x20fL) != 0) {
                    if (restoreAccountData != null) {
                        // read restoreAccountData.nicknameError
                        restoreAccountDataNicknameError = restoreAccountData.isNickNameError();
                    }
                    if(restoreAccountDataNicknameError) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // Properties 13, 34 and 23 each make the password error stale. 0x2000 selects
                // formatting the message, and 0x1000 leaves it null.
                if ((dirtyFlags & 0x2e1L) != 0) {
                    if (restoreAccountData != null) {
                        // read restoreAccountData.passwordError
                        restoreAccountDataPasswordError = restoreAccountData.isPasswordError();
                    }
                    if(restoreAccountDataPasswordError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // The max length is read again because mask 0x203 may not have matched: if only property
        // 21 changed, the flags are 0x4 and the max would still be 0. The min and the max fill
        // error_wrong_nickname in that order.
        if ((dirtyFlags & 0x800L) != 0) {
                int restoreAccountDataNicknameMinLen = 0;
                if (restoreAccountData != null) {
                    restoreAccountDataNicknameMaxLen = restoreAccountData.getNicknameMaxLen();
                    restoreAccountDataNicknameMinLen = restoreAccountData.getNicknameMinLen();
                }
                restoreAccountDataNicknameMessage = String.format(this.firstInput.getResources().getString(R.string.error_wrong_nickname), restoreAccountDataNicknameMinLen, restoreAccountDataNicknameMaxLen);
        }
        // The max length is read again for the same reason: property 34 sets 0x40, which mask
        // 0x221 lacks.
        if ((dirtyFlags & 0x2000L) != 0) {
                int restoreAccountDataPasswordMinLen = 0;
                if (restoreAccountData != null) {
                    restoreAccountDataPasswordMinLen = restoreAccountData.getPasswordMinLen();
                    restoreAccountDataPasswordMaxLen = restoreAccountData.getPasswordMaxLen();
                }
                restoreAccountDataPasswordMessage = String.format(this.secondInput.getResources().getString(R.string.error_restore_account_wrong_password), restoreAccountDataPasswordMinLen, restoreAccountDataPasswordMaxLen);
        }

        // Without an error the message is null, and setError(null) removes any error shown.
        if ((dirtyFlags & 0x20fL) != 0) {
                restoreAccountDataNickNameHelperTextJavaLangObjectNull = (restoreAccountDataNicknameError) ? (restoreAccountDataNicknameMessage) : (null);
        }
        if ((dirtyFlags & 0x2e1L) != 0) {
                restoreAccountDataPasswordMessageJavaLangObjectNull = (restoreAccountDataPasswordError) ? (restoreAccountDataPasswordMessage) : (null);
        }

        if ((dirtyFlags & 0x203L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.firstInput, restoreAccountDataNicknameMaxLen);
        }
        if ((dirtyFlags & 0x20fL) != 0) {
            this.firstInput.setError(restoreAccountDataNickNameHelperTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, restoreAccountDataNickName);
        }
        // Only 0x200 attaches the two watchers, so they are added once per full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChanged);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.secondInput, restoreAccountDataPasswordMaxLen);
        }
        if ((dirtyFlags & 0x2e1L) != 0) {
            this.secondInput.setError(restoreAccountDataPasswordMessageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, restoreAccountDataPassword);
        }
    }
}
