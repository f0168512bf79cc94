/*
 * Immutable event pairing a user id with that user's new favourite state; getFavourite and
 * isFavourite both return the same field.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.events;

public class FavouriteStatusEvent {
    private final String userId;
    private final boolean favourite;

    public FavouriteStatusEvent(String userId, boolean favourite) {
        this.userId = userId;
        this.favourite = favourite;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getFavourite() {
        return favourite;
    }

    public boolean isFavourite() {
        return favourite;
    }
}
