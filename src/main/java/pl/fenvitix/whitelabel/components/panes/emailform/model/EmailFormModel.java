/*
 * Holds the form's values: the email and phone given at start, the shared inputText, and the
 * per-mode saved copies that the presenter updates on each edit. The constructor picks phone mode
 * when a phone is given. setEmailMode swaps inputText between the saved slots and notifies
 * bindings, and isChanged compares the active mode's saved slot with the starting value.
 */
package pl.fenvitix.whitelabel.components.panes.emailform.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

/**
 * A single input is shared by two modes. inputText holds the active mode's value, and savedEmail or
 * savedPhone keeps the other one.
 */
public class EmailFormModel extends BaseObservable {
    /**
     * Values from the constructor or from setEmail and setPhone; isChanged compares against them.
     */
    private String email;
    private String phone;
    public ObservableField<String> inputText = new ObservableField<>();
    private boolean emailMode = true;
    private String savedEmail;
    private String savedPhone;

    public EmailFormModel(String email, String phone) {
        this.email = email;
        this.phone = phone;

        if (!TextUtils.isEmpty(phone)) {
            emailMode = false;
            inputText.set(phone);
        } else {
            emailMode = true;
            inputText.set(email);
        }
    }

    public boolean isEmailMode() {
        return emailMode;
    }

    public void setEmail(String email) {
        this.email = email;
        savedEmail = email;

        if (emailMode) {
            inputText.set(email);
        }
    }

    public void setPhone(String phone) {
        // An 11-character value loses its first two characters, so "12345678901" becomes
        // "345678901", the nine characters isValidInput expects.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(2);
        }

        this.phone = phone;
        savedPhone = phone;

        if (!emailMode) {
            inputText.set(phone);
        }
    }

    public void setEmailMode(boolean emailMode) {
        if (this.emailMode == emailMode) {
            return;
        }

        if (this.emailMode) {
            savedEmail = inputText.get();
        } else {
            savedPhone = inputText.get();
        }

        inputText.set(emailMode ? savedEmail : savedPhone);
        this.emailMode = emailMode;

        // Tells listeners that all properties changed, so bound views that read isEmailMode
        // update.
        notifyChange();
    }

    public void setSavedEmail(String savedEmail) {
        this.savedEmail = savedEmail;
    }

    public void setSavedPhone(String savedPhone) {
        this.savedPhone = savedPhone;
    }

    public boolean isChanged() {
        if (isEmailMode()) {
            if (savedEmail != null && email != null) {
                return !email.equals(savedEmail);
            }
            return true;
        } else {
            if (savedPhone != null && phone != null) {
                return !phone.equals(savedPhone);
            }
            return true;
        }
    }
}
