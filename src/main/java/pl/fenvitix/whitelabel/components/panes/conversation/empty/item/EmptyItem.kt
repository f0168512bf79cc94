/*
 * Placeholder conversation row that passes fixed zero, false and empty values to ConversationItem.
 * It maps to ConversationEmptyPane for its view type, pane scope and binding. createPane names the
 * scope from the pane class name plus the suffix. bindView hands the item itself to the view's
 * presenter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty.item

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.empty.ConversationEmptyPane
import pl.fenvitix.whitelabel.components.panes.conversation.empty.ConversationEmptyView

class EmptyItem(private val columns: Int, val rows: Int) : ConversationItem(0, 0, 0, false, 0L, false, "", "") {

    override fun getViewType(): Int = ConversationEmptyPane::class.java.getAnnotation(ScreenLayout::class.java).value

    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope =
        scoper.createComponent(context, ConversationEmptyPane::class.java.name + suffix, ConversationEmptyPane())

    /**
     * Throws ClassCastException when the view is not a ConversationEmptyView.
     */
    override fun bindView(view: View?) {
        (view as ConversationEmptyView).presenter.setModel(this)
    }
}
