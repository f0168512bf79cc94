package pl.fenvitix.whitelabel.components.screens.main.events;

/**
 * Posted when the main screen switches its list mode; the value is fixed at construction.
 */
public class GridToggleEvent {
	private final boolean value;

	public GridToggleEvent(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}
}
