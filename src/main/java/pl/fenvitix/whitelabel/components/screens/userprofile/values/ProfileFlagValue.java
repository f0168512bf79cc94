/*
 * Holds an index and a selected flag that never change after construction, since no setters exist.
 * The constructor takes index first.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.values;

public class ProfileFlagValue {

    private boolean selected;
    private int index;

    public ProfileFlagValue(int index, boolean selected) {
        this.selected = selected;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }
}
