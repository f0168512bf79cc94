package pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

public class RestoreAccountViewModel extends BaseObservable {
    public ObservableBoolean editMode;
    public ObservableBoolean authorizeMode;

    public RestoreAccountViewModel() {
        editMode = new ObservableBoolean(false);
        authorizeMode = new ObservableBoolean(false);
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
