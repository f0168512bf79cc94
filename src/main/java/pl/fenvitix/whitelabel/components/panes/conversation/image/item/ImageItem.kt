/*
 * Image message row that carries an image URL and caption beside the shared ConversationItem
 * fields, passing 1 as the base type. MessageImagePane supplies the view type through its
 * ScreenLayout annotation and also the pane scope, named from its class name plus the suffix.
 * bindView gives the item to the view's presenter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image.item

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.image.MessageImagePane
import pl.fenvitix.whitelabel.components.panes.conversation.image.MessageImageView

class ImageItem(
    val imageUrl: String?, val caption: String?,
    count: Int, size: Int, visible: Boolean, timestamp: Long, highlighted: Boolean, status: String, messageKey: String
) : ConversationItem(count, size, 1, visible, timestamp, highlighted, status, messageKey) {

    /**
     * Reading value throws if MessageImagePane lacks the ScreenLayout annotation.
     */
    override fun getViewType() = MessageImagePane::class.java.getAnnotation(ScreenLayout::class.java).value

    override fun createPane(scoper: ScreenFactory, context: Context, suffix: String): MortarScope =
        scoper.createComponent(context, MessageImagePane::class.java.name + suffix, MessageImagePane())

    override fun bindView(view: View?) {
        (view as MessageImageView).presenter.setItem(this)
    }

    /**
     * Text colour is stored in size, read through secondaryColor.
     */
    val textColor: Int
        get() = secondaryColor

    /**
     * Own images keep their colours when the partner's colours arrive.
     */
    fun isLocked() = isMine
}
