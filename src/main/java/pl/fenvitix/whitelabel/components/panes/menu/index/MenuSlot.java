package pl.fenvitix.whitelabel.components.panes.menu.index;

/**
 * Holds a boxed Integer that is set once and may be null.
 */
public class MenuSlot {
    private Integer value;

    public MenuSlot(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Same as getValue; the main screen presenter reads it as a count under this name.
     */
    public Integer getCount() {
        return value;
    }
}
