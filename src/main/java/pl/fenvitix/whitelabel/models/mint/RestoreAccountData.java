/*
 * Bindable form state for restoring an account. It holds nickname and password input, an enabled
 * flag, per-field error flags and fixed length limits. Error getters report true only when both
 * the field's flag and showErrors are set. This lets validation record errors silently and reveal
 * them later through setShowErrors(true).
 */
package pl.fenvitix.whitelabel.models.mint;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

public class RestoreAccountData extends BaseObservable {

    private String nickName;
    private String password;
    private ObservableBoolean enable = new ObservableBoolean(true);


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public ObservableBoolean getEnable() {
        return enable;
    }

    private boolean nickNameError;

    private boolean passwordError;

    private boolean showErrors;

    /**
     * Example: nickNameError true with showErrors false returns false. After setShowErrors(true),
     * it returns true without the flag being set again.
     */
    public boolean isNickNameError() {
        return showErrors && nickNameError;
    }

    public void setNickNameError(boolean nickNameError) {
        this.nickNameError = nickNameError;
        notifyPropertyChanged(21);
    }

    public boolean isPasswordError() {
        return showErrors && passwordError;
    }

    public void setPasswordError(boolean passwordError) {
        this.passwordError = passwordError;
        notifyPropertyChanged(34);
    }

    public boolean isShowErrors() {
        return showErrors;
    }

    /**
     * Notifies both error properties because both error getters read showErrors.
     */
    public void setShowErrors(boolean showErrors) {
        this.showErrors = showErrors;
        notifyPropertyChanged(21);
        notifyPropertyChanged(34);
    }



    /**
     * Limits exposed through getters: passwords from 4 to 30 characters, nicknames from 3 to 25.
     */
    private final int passwordMaxLen = 30;
    private final int passwordMinLen = 4;

    private final int nicknameMaxLen = 25;
    private final int nicknameMinLen = 3;

    public int getNicknameMaxLen() {
        return nicknameMaxLen;
    }

    public int getNicknameMinLen() {
        return nicknameMinLen;
    }

    public int getPasswordMaxLen() {
        return passwordMaxLen;
    }

    public int getPasswordMinLen() {
        return passwordMinLen;
    }
}
