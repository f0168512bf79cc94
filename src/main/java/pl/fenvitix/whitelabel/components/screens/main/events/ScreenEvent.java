package pl.fenvitix.whitelabel.components.screens.main.events;

/**
 * Tells which screen is shown; 0 is the first one.
 */
public class ScreenEvent {
	private final int screen;

	public ScreenEvent(int screen) {
		this.screen = screen;
	}

	public int getScreen() {
		return screen;
	}
}
