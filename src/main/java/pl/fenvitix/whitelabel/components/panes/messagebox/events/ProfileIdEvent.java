/*
 * Event holding a single user id string, set at construction.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.events;

public class ProfileIdEvent {
	private String userId;

	public ProfileIdEvent(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
