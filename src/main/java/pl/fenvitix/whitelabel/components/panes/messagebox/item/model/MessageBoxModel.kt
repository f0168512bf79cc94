package pl.fenvitix.whitelabel.components.panes.messagebox.item.model

import android.content.Context
import android.databinding.BaseObservable
import android.support.annotation.ColorRes
import android.view.View
import com.google.android.gms.maps.model.LatLng
import mortar.MortarScope
import pl.fenvitix.czater.R
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.adapters.ScreenItem
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.messagebox.item.MessageBoxItemDescriptor
import pl.fenvitix.whitelabel.components.panes.messagebox.item.MessageBoxItemView
import pl.fenvitix.whitelabel.models.rest.UserInfo

class MessageBoxModel(
        val id: String?,
        var name: String?,
        var age: Int?,
        var avatarUrl: String?,
        var level: Int,
        var blocked: Boolean,
        var favourite: Boolean,
        var availability: String?,
        var location: LatLng?,
        var hidden: Boolean,
        var online: Boolean,
        var highlighted: Boolean) : BaseObservable(), ScreenItem {

    /**
     * These hold color resource ids, not resolved colors, so resolve them through the Context
     * before use.
     */
    @ColorRes
    var selectedColor: Int = R.color.accent
    @ColorRes
    var defaultColor: Int = R.color.black
    var visible = true
    var enabled = true

    /**
     * A hidden user never counts as online, whatever the online flag says.
     */
    val isVisibleOnline: Boolean
        get() = online && !hidden

    val color: Int
        get() = if (highlighted) selectedColor else defaultColor

    /**
     * notifyChange refreshes every bound property, not only blocked. Blocked takes part in
     * equality, so toggling also changes equals results.
     */
    fun toggleBlocked() {
        blocked = !blocked
        notifyChange()
    }

    fun toggleFavourite() {
        favourite = !favourite
        notifyChange()
    }

    // Accessors under the names the message box presenters use.
    fun getUserId() = id

    fun getNick() = name

    fun setNick(nick: String?) {
        name = nick
    }

    fun setAvatar(url: String?) {
        avatarUrl = url
    }

    fun isOnline() = online

    fun isBlocked() = blocked

    fun isFavourite() = favourite

    // Names the message box item binding and MessageBoxPresenter use.

    /**
     * The row's title is the user's nick.
     */
    fun getTitle() = name

    fun isMuted() = blocked

    fun isFavorite() = favourite

    fun isHighlighted() = highlighted

    /**
     * Set on a new message from this user and cleared once the conversation is read; a highlighted
     * row gets the selected border colour and an active talk toggle.
     */
    fun setSeen(seen: Boolean) {
        highlighted = seen
    }

    /**
     * The sex placeholder drawable, kept in level.
     */
    fun setSex(placeholder: Int) {
        level = placeholder
    }

    /**
     * A received poke not yet viewed: the row shows the matching label and its actions are off.
     */
    fun isIndefiniteMatching() = isVisibleOnline

    /**
     * The block toggle shows unless this is the blocked users list, where a swipe unblocks.
     */
    fun setStatusIcon(statusIcon: Boolean) {
        visible = statusIcon
    }

    fun isMuteVisible() = visible

    /**
     * The favourite toggle shows unless this is the favourites list, where a swipe removes the
     * favourite.
     */
    fun setActive(active: Boolean) {
        enabled = active
    }

    fun isFavoriteVisible() = enabled

    override fun getViewType() = (MessageBoxItemDescriptor::class.java.getAnnotation(ScreenLayout::class.java)).value

    /**
     * Unlike the other items, this override takes a non-null context and suffix.
     */
    override fun createPane(scoper: ScreenFactory, context: Context, suffix: String): MortarScope {
        val descriptor = MessageBoxItemDescriptor()
        return scoper.createComponent(context, MessageBoxItemDescriptor::class.java.name + suffix, descriptor)
    }

    override fun bindView(view: View?) {
        (view as MessageBoxItemView).presenter.setItem(this)
    }

    // Level, age, availability and location are not part of equality.
    override fun equals(other: Any?): Boolean {
        // Online, visible, enabled and both colors are also left out, so models that differ only
        // in these compare equal.
        if (this === other) return true
        if (other !is MessageBoxModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (blocked != other.blocked) return false
        if (favourite != other.favourite) return false
        if (highlighted != other.highlighted) return false
        if (hidden != other.hidden) return false

        return true
    }

    override fun hashCode(): Int {
        return listOf(id, name, avatarUrl, blocked, favourite, highlighted, hidden).hashCode()
    }

    override fun toString(): String {
        // Only id and name are printed, so the other fields stay out of logs.
        return "MessageBoxModel(id=" + id + ", name=" + name + ")"
    }

    companion object Factory {
        /**
         * The last three arguments arrive as highlighted, online, hidden, but the constructor
         * takes them as hidden, online, highlighted. The avatar URL comes from the caller, not
         * from userInfo.
         */
        fun create(userInfo: UserInfo, avatarUrl: String, level: Int, highlighted: Boolean, online: Boolean, hidden: Boolean): MessageBoxModel {
            return MessageBoxModel(
                    userInfo.getUserId(),
                    userInfo.getNick(),
                    userInfo.getAge(),
                    avatarUrl,
                    level,
                    userInfo.getBlocked(),
                    userInfo.getFavourite(),
                    userInfo.getAvailability(),
                    userInfo.getLocation(),
                    hidden,
                    online,
                    highlighted)
        }
    }
}
