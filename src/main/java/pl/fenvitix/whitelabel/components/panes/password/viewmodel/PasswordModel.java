/*
 * Observable state for the password pane: the showPassword flag, the password, and errorText,
 * which the presenter fills with the typed text.
 */
package pl.fenvitix.whitelabel.components.panes.password.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class PasswordModel extends BaseObservable {
    public ObservableBoolean showPassword = new ObservableBoolean();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> errorText = new ObservableField<>();
    /** The same fields under the names RestoreAccountPresenter uses: the typed password and the shown text. */
    public ObservableField<String> passwordText = errorText;
    /**
     * Field initializers run in declaration order, so both aliases point at the objects created
     * above. A write through either name is seen through the other.
     */
    public ObservableField<String> nick = password;

    /**
     * errorText is not set here and starts null until the presenter copies typed text into it.
     */
    public PasswordModel(String password, boolean showPassword) {
        this.showPassword.set(showPassword);
        this.password.set(password);
    }
}
