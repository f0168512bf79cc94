/*
 * Wraps one boolean, set only by the constructor and read through getEnabled.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex.a;

public class Flag {

    private boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        return this.enabled;
    }
}
