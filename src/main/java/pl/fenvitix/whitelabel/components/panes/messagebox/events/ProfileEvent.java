package pl.fenvitix.whitelabel.components.panes.messagebox.events;

/**
 * Asks the message box to open the profile of userId. messages opens it on the conversation;
 * a deleted profile is not opened.
 */
public class ProfileEvent {
    private final String userId;
    private final boolean messages;
    private final boolean deleted;
    private final boolean mapRequested;

    public ProfileEvent(String userId, boolean messages, boolean deleted, boolean mapRequested) {
        this.userId = userId;
        this.messages = messages;
        this.deleted = deleted;
        this.mapRequested = mapRequested;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getMessages() {
        return messages;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isMapRequested() {
        return mapRequested;
    }
}
