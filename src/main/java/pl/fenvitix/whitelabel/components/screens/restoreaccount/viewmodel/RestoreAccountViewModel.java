package pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

public class RestoreAccountViewModel extends BaseObservable {
    public ObservableBoolean editMode;
    public ObservableBoolean authorizeMode;
    /**
     * The name the presenter uses for editMode: the same instance, set when the account already has
     * a password.
     */
    public ObservableBoolean showPassword;

    public RestoreAccountViewModel() {
        editMode = new ObservableBoolean(false);
        authorizeMode = new ObservableBoolean(false);
        showPassword = editMode;
    }


    /**
     * authorizeMode wins over editMode: with both true the AUTORYZUJ title is returned, and with
     * both false the USTAW title.
     */
    public String getTitle(){

        if(authorizeMode.get()) return "Ekran Zabezpiecz Konto - AUTORYZUJ";

        if(editMode.get()) return "Ekran Zabezpiecz Konto - EDYCJA";

        return "Ekran Zabezpiecz Konto - USTAW";

    }

}
