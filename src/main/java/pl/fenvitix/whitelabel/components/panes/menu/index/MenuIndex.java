package pl.fenvitix.whitelabel.components.panes.menu.index;

/**
 * Wraps a boxed Integer, which may be null; it is never reassigned.
 */
public class MenuIndex {
    private Integer value;

    public MenuIndex(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Same as getValue; the main screen presenter reads the emitted colour under this name.
     */
    public Integer getColor() {
        return value;
    }
}
