/*
 * Poke or match row in a conversation, holding an image URI, an avatar URL, and match text and
 * value that only the class itself can set. The no-argument constructor fills the base fields with
 * zero, false and empty values. ConversationPokeComponent provides the view type, the pane scope
 * and the presenter that receives the item.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke.item

import android.content.Context
import android.net.Uri
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.conversation.base.ConversationItem
import pl.fenvitix.whitelabel.components.panes.conversation.poke.ConversationPokeComponent
import pl.fenvitix.whitelabel.components.panes.conversation.poke.ConversationPokeView

class PokeItem : ConversationItem {

    var avatarUrl =""
        private set
    var imageUri: Uri? = null
        private set
    var matchText = ""
        private set
    var matchValue = ""
        private set

    constructor() : super(0, 0, 0, false, 0L, false, "", "")

    /**
     * Runs the no-argument constructor first, then fills all four fields; imageUri stays null only
     * when the no-argument constructor is used alone.
     */
    constructor(imageUri: Uri, avatarUrl: String, matchValue: String, matchText: String) : this() {
        this.matchText = matchText
        this.matchValue = matchValue
        this.imageUri = imageUri
        this.avatarUrl = avatarUrl
    }

    override fun getViewType(): Int = ConversationPokeComponent::class.java.getAnnotation(ScreenLayout::class.java).value

    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope =
        scoper.createComponent(context, ConversationPokeComponent::class.java.name + suffix, ConversationPokeComponent())

    override fun bindView(view: View?) {
        (view as ConversationPokeView).presenter.setPoke(this)
    }
}
