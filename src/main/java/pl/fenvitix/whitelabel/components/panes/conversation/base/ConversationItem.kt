package pl.fenvitix.whitelabel.components.panes.conversation.base

import android.databinding.BaseObservable
import pl.fenvitix.whitelabel.adapters.ScreenItem

abstract class ConversationItem(
    var count: Int,
    var size: Int,
    private val type: Int,
    val visible: Boolean,
    val timestamp: Long,
    var highlighted: Boolean,
    var status: String?,
    val messageKey: String
) : BaseObservable(), ScreenItem {

    /**
     * Starts at 0 and is set only after construction.
     */
    var position: Int = 0

    // Highlighted when forced, when the flag differs from the previous item, or after a gap of more than two minutes.
    fun updateHighlighted(last: ConversationItem, force: Boolean) {
        // A gap of exactly 120000 ms leaves it unhighlighted; only a larger gap counts.
        highlighted = force || last.visible != visible || last.timestamp + 120000 < timestamp
    }

    // Chat names of the fields above, as the conversation presenters and bindings use them.

    /**
     * True for the user's own items: the chat builders pass isMine as visible.
     */
    val isMine: Boolean
        get() = visible

    /**
     * Bubble colour (the chat colours' top value); held in count.
     */
    var primaryColor: Int
        get() = count
        set(value) {
            count = value
        }

    /**
     * Bubble text colour (the chat colours' start value); held in size.
     */
    var secondaryColor: Int
        get() = size
        set(value) {
            size = value
        }

    /**
     * Conversation background colour (the chat colours' right value); held in position, where
     * ProgressItem's constructor puts it.
     */
    var backgroundColor: Int
        get() = position
        set(value) {
            position = value
        }

    /**
     * Whether the date line shows; held in highlighted.
     */
    var isDateVisible: Boolean
        get() = highlighted
        set(value) {
            highlighted = value
        }

    fun updateDateVisibility(last: ConversationItem, force: Boolean) = updateHighlighted(last, force)

    /**
     * The message key the item was built with.
     */
    val key: String
        get() = messageKey

    // The older chat pane (ConversationPresenter) sets the colours above as avatar, nick and color.
    fun setAvatar(value: Int) {
        primaryColor = value
    }

    fun setNick(value: Int) {
        secondaryColor = value
    }

    fun setColor(value: Int) {
        backgroundColor = value
    }

    companion object {

    }
}
