package pl.fenvitix.whitelabel.components.panes.conversation.message.item

import android.content.Context
import android.view.View
import f.b_2
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.message.MessagePane
import pl.fenvitix.whitelabel.components.panes.conversation.message.MessageView

class MessageItem(
    val text: String?, count: Int, size: Int, visible: Boolean, timestamp: Long, highlighted: Boolean, status: String, messageKey: String
) : ConversationItem(count, size, 0, visible, timestamp, highlighted, status, messageKey) {

    /**
     * Needs ScreenLayout on MessagePane; reading value throws if it is absent.
     */
    override fun getViewType() = MessagePane::class.java.getAnnotation(ScreenLayout::class.java).value

    /**
     * Scope key is the pane class name followed by the non-null suffix.
     */
    override fun createPane(scoper: ScreenFactory, context: Context, suffix: String): b_2 =
        scoper.getTargetScope(context, MessagePane::class.java.name + suffix, MessagePane())

    /**
     * The cast throws unless the view is a MessageView.
     */
    override fun bindView(view: View?) {
        (view as MessageView).presenter.bind(this)
    }
}
