/*
 * Bindable state for a messages icon. It holds a capped message count, a flag for whether the
 * number is shown, a conversation count, and two colors that swap roles once any message exists.
 * Each setter calls notifyPropertyChanged with binding ids, so bound views re-read the getters
 * that depend on the changed value.
 */
package pl.fenvitix.whitelabel.models.mint;

import android.databinding.BaseObservable;
import android.graphics.Color;

public class MessagesIconViewModel extends BaseObservable {

    private boolean showMessagesCount;

    private int messageCount = 0;

    private int conversationCount = 0;

    private int activeColor = Color.WHITE;
    private int normalColor = Color.BLACK;

    public MessagesIconViewModel() {}

    public MessagesIconViewModel(int activeColor, int normalColor) {
        this.activeColor = activeColor;
        this.normalColor = normalColor;
    }

    public String getMessageCount() {
        return String.valueOf(messageCount);
    }

    public void setMessageCount(int messageCount) {
        // Counts above 99 are stored as 99. For example, 150 is shown as "99", and
        // getMessageCountAsInt also returns 99, while 42 is kept as 42.
        this.messageCount = messageCount > 99 ? 99 : messageCount;
        // notify the bound properties that depend on the count
        notifyPropertyChanged(3);

        notifyPropertyChanged(35);
        notifyPropertyChanged(19);

        notifyPropertyChanged(33);
        notifyPropertyChanged(22);
        notifyPropertyChanged(12);
    }

    public int getMessageCountAsInt() {
        return messageCount;
    }

    public boolean isMessages() {
        return messageCount > 0;
    }

    public boolean isShowMessagesCount() {
        return showMessagesCount;
    }

    public void setShowMessagesCount(boolean showMessagesCount) {
        this.showMessagesCount = showMessagesCount;
        notifyPropertyChanged(12);
    }

    public int getConversationCount() {
        return conversationCount;
    }

    public void setConversationCount(int conversationCount) {
        this.conversationCount = conversationCount;
    }

    /**
     * With messages, the background uses the active color and the foreground the normal one. With
     * none, the roles swap. With the defaults, a count of 0 gives a black background and white
     * foreground, and a count of 5 gives the reverse.
     */
    public int getBgColor() {
        return isMessages() ? activeColor : normalColor;
    }

    public int getFgColor() {
        return isMessages() ? normalColor : activeColor;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        notifyPropertyChanged(33);
        notifyPropertyChanged(22);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        notifyPropertyChanged(33);
        notifyPropertyChanged(22);
        notifyPropertyChanged(3);
    }
}
