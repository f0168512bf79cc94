package pl.fenvitix.whitelabel.components.panes.conversation.message.item

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.message.MessagePaneComponent
import pl.fenvitix.whitelabel.components.panes.conversation.message.MessageView

class MessageItem(
    val text: String?, count: Int, size: Int, visible: Boolean, timestamp: Long, highlighted: Boolean, status: String, messageKey: String
) : ConversationItem(count, size, 0, visible, timestamp, highlighted, status, messageKey) {

    /**
     * Needs ScreenLayout on MessagePaneComponent; reading value throws if it is absent.
     */
    override fun getViewType() = MessagePaneComponent::class.java.getAnnotation(ScreenLayout::class.java).value

    /**
     * Scope key is the pane class name followed by the non-null suffix.
     */
    override fun createPane(scoper: ScreenFactory, context: Context, suffix: String): MortarScope =
        scoper.createComponent(context, MessagePaneComponent::class.java.name + suffix, MessagePaneComponent())

    /**
     * The cast throws unless the view is a MessageView.
     */
    override fun bindView(view: View?) {
        (view as MessageView).presenter.setPaneModel(this)
    }

    // Names the message binding and MessagePresenter use.

    val body: String?
        get() = text

    /**
     * Shown in place of the time when not empty, e.g. the sending or failure status.
     */
    val displayName: String?
        get() = status

    /**
     * The last message of a group shows its header; the same flag as isDateVisible.
     */
    val isLastInGroup: Boolean
        get() = isDateVisible

    val textColor: Int
        get() = secondaryColor

    /**
     * Own messages keep their colours when the partner's colours arrive.
     */
    fun isLoaded() = isMine

    // The chat colours' top and start values: bubble and text colour.
    fun setTop(color: Int) {
        primaryColor = color
    }

    fun setStart(color: Int) {
        secondaryColor = color
    }
}
