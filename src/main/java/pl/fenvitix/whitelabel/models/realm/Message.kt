/*
 * Persists one Realm chat message, either text or image, under a primary key built from its
 * creation time and a hash of its content. Each public constructor first runs the private one,
 * which stamps creation and update times before the key is built, so every key carries a set
 * timestamp. Equality prefers server ids and otherwise falls back to content fields.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Message : RealmObject {
    @PrimaryKey
    open var key: String = ""
    open var serverId: Long = 0

    open var ownerId: String? = null
    open var senderId: String? = null
    open var senderName: String? = null

    // type
    open var type: String = TYPE_TEXT

    open var text: String? = null
    open var thumbnail: String? = null
    open var image: String? = null

    open var status: String = ""
    open var isRead: Boolean = false

    open var createdAt: Long = 0
    open var updateAt: Long = 0

    constructor() : super()

    /**
     * Leaves the sender id and name empty and hashes only owner plus text. The same owner sending
     * the same text within one millisecond therefore yields the same key.
     */
    constructor(ownerId: String, text: String) : this(ownerId, "", "") {
        this.text = text
        key = "${createdAt}_${(ownerId + text).hashCode()}"
    }

    private constructor(ownerId: String, senderId: String, name: String) : this() {
        this.ownerId = ownerId
        this.senderId = senderId
        senderName = name

        createdAt = System.currentTimeMillis()
        updateAt = createdAt
    }

    constructor(ownerId: String, senderId: String, name: String, text: String) : this(ownerId, senderId, name) {
        this.text = text
        key = "${createdAt}_${(ownerId + senderId + text).hashCode()}"
    }

    constructor(ownerId: String, senderId: String, name: String, thumbnail: String, image: String) : this(ownerId, senderId, name) {
        this.thumbnail = thumbnail
        this.image = image
        type = TYPE_IMAGE
        key = "${createdAt}_${(ownerId + senderId + image).hashCode()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false

        // A server id of 0 means none is assigned, so the server id decides only when both sides
        // have one. Otherwise text, creation time, sender and owner must all match, while type,
        // image and status are ignored.
        if (serverId != 0L && other.serverId != 0L) {
            return serverId == other.serverId
        }

        if (text != other.text) return false
        if (createdAt != other.createdAt) return false
        if (senderId != other.senderId) return false
        if (ownerId != other.ownerId) return false

        return true
    }

    /**
     * Returns a constant, since equals may match on the server id alone or on the fallback fields,
     * and no field is shared by every pair that equals treats as equal.
     */
    override fun hashCode(): Int {
        return 0
    }

    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_EMOTICON = "emoticon"
        const val TYPE_INVITATION = "invitation"
        const val MAX_IMAGE_SIZE = 1024
        const val IMAGE_JPEG_QUALITY = 90
        const val THUMB_IMAGE_SIZE = 160
    }
}
