package pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings;

import android.databinding.i_2;
import android.databinding.k;

/**
 * Getters hand out the held instances, so every caller shares and mutates the same objects.
 */
public class ProfileFormObservables extends android.databinding.a_2 {
    public int bindingId = 11;

    public k items = new k();

    private i_2 titleField = new i_2();
    private i_2 subtitleField = new i_2();
    /**
     * visibleFlag starts as false; the other two use the no-argument constructor.
     */
    private i_2 visibleFlag = new i_2(false);

    public i_2 getTitleField() {
        return titleField;
    }

    public i_2 getSubtitleField() {
        return subtitleField;
    }

    public i_2 getVisibleFlag() {
        return visibleFlag;
    }

    public k getItems() {
        return items;
    }

}
