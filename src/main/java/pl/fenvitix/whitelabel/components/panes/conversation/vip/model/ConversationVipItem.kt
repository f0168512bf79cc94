package pl.fenvitix.whitelabel.components.panes.conversation.vip.model

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.vip.ConversationVipPane
import pl.fenvitix.whitelabel.components.panes.conversation.vip.ConversationVipView

/**
 * Argument order matters: the superclass takes statusId before userId, the reverse of this
 * constructor. The remaining values are fixed, so only these three fields vary.
 */
class ConversationVipItem(userId: Int, statusId: Int, var avatarRes: Int) : ConversationItem(statusId, userId, 0, false, 0L, false, "", "") {

    /**
     * The button's fill color: the third constructor value until ConversationVipPresenter writes
     * the profile's bottom value here.
     */
    var position2: Int
        get() = avatarRes
        set(value) {
            avatarRes = value
        }

    /**
     * Title, subtitle and button stroke color: count, which the presenter sets from the profile's
     * right value.
     */
    val accentColor: Int
        get() = count

    /**
     * Button text color: position, which the presenter sets from the profile's start value.
     */
    val textColor: Int
        get() = position

    override fun getViewType(): Int {
        // The ScreenLayout layout id doubles as the view type. ConversationVipPane must carry that
        // annotation, or the lookup is null and this throws.
        return (ConversationVipPane::class.java.getAnnotation(ScreenLayout::class.java)).value
    }

    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope {
        // The scope key is the pane class name plus the suffix. A null suffix appends "null".
        // The list's context wraps the conversation pane's, on whose component this pane is built.
        return scoper.createComponent((context as android.content.ContextWrapper).baseContext, ConversationVipPane::class.java.name + suffix, ConversationVipPane())
    }

    override fun bindView(view: View?) {
        (view as ConversationVipView).presenter.setViewModel(this)
    }

}
