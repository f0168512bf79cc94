/*
 * Event wrapping one boolean flag, set once in the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.events;

public class FlagEvent {
	private boolean flag;

	public FlagEvent(boolean flag) {
		this.flag = flag;
	}

	public boolean getFlag() {
		return flag;
	}
}
