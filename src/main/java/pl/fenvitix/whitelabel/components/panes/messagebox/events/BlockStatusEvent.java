/*
 * Immutable event pairing a user id with that user's new blocked state; getBlocked and isBlocked
 * both return the same field.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.events;

public class BlockStatusEvent {
    private final String userId;
    private final boolean blocked;

    public BlockStatusEvent(String userId, boolean blocked) {
        this.userId = userId;
        this.blocked = blocked;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getBlocked() {
        return blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
