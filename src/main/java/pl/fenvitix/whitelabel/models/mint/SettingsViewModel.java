/*
 * Bindable settings model declaring private observable pause and notifications flags.
 */
package pl.fenvitix.whitelabel.models.mint;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

public class SettingsViewModel extends BaseObservable {

    private ObservableBoolean pause;
    private ObservableBoolean notifications;

}
