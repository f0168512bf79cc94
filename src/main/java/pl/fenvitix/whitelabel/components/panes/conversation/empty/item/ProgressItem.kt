/*
 * Loading-spinner row in a conversation, keyed by a message key and built with visible set to
 * true, so isMine is true. ProgressPaneBinder supplies its view type, pane scope and binding. Its
 * colours ride in the base fields: count feeds progressColor, and position doubles as
 * backgroundColor.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty.item

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.progress.ProgressPaneBinder
import pl.fenvitix.whitelabel.components.panes.conversation.progress.ProgressView

class ProgressItem : ConversationItem {

    constructor(key: String) : super(0, 0, 0, true, 0L, false, "", key)

    /**
     * The key-only constructor runs first, then position lands in the backgroundColor slot and
     * count in the primaryColor slot.
     */
    constructor(key: String, count: Int, position: Int) : this(key) {
        this.position = position
        this.count = count
    }

    /**
     * Needs ScreenLayout on ProgressPaneBinder; reading value throws if it is absent.
     */
    override fun getViewType(): Int = ProgressPaneBinder::class.java.getAnnotation(ScreenLayout::class.java).value

    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope =
        scoper.createComponent(context, ProgressPaneBinder::class.java.name + suffix, ProgressPaneBinder())

    override fun bindView(view: View?) {
        (view as ProgressView).presenter.setPaneResources(this)
    }

    /**
     * The spinner takes the own bubble colour, passed to the constructor as count.
     */
    val progressColor: Int
        get() = primaryColor

    /**
     * Writes through backgroundColor into position, replacing any position given to the
     * constructor.
     */
    fun setRightInset(color: Int) {
        backgroundColor = color
    }
}
