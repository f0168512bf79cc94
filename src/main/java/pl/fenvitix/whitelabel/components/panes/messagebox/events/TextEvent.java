package pl.fenvitix.whitelabel.components.panes.messagebox.events;

/**
 * Holds one text value, which is fixed at construction.
 */
public class TextEvent {
	private final String text;

	public TextEvent(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * The text is the id of the user whose conversation was read (the conversation key).
	 */
	public String getUserId() {
		return text;
	}
}
