/*
 * Holds the observable state behind the profile form's data binding: three booleans and one int.
 * The four getters under the block comment return the same objects as the four plain getters, so a
 * change made through either name reaches the same binding.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

public class ProfileFormObservables extends android.databinding.BaseObservable {
    public int bindingId = 11;

    public ObservableInt items = new ObservableInt();

    private ObservableBoolean titleField = new ObservableBoolean();
    private ObservableBoolean subtitleField = new ObservableBoolean();
    /**
     * Starts false, so both getVisibleFlag and getEnabled report false until something sets it.
     */
    private ObservableBoolean visibleFlag = new ObservableBoolean(false);

    public ObservableBoolean getTitleField() {
        return titleField;
    }

    public ObservableBoolean getSubtitleField() {
        return subtitleField;
    }

    public ObservableBoolean getVisibleFlag() {
        return visibleFlag;
    }

    public ObservableInt getItems() {
        return items;
    }

    /*
     * The names the profile form binding reads: the search button state, the age and the two sex
     * buttons (male first).
     */

    public ObservableBoolean getEnabled() {
        // Same instance as getVisibleFlag, not a copy, so setting one changes the other.
        return visibleFlag;
    }

    public ObservableInt getAgeRange() {
        return items;
    }

    public ObservableBoolean getFirstSexChecked() {
        return titleField;
    }

    public ObservableBoolean getSecondSexChecked() {
        return subtitleField;
    }

}
