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

    companion object {

    }
}
