/*
 * XML model of one archived message. Its content is plain text, the chat-invitation marker, or an
 * image reference. For an image reference the prefix is stripped to build relative image and
 * thumbnail paths.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Messages", strict = false)
class ArchiveMessage {

    companion object {
        const val CHAT_INVITATION = "CHAT_INVITATION"

        const val TYPE_TEXT = "TEXT"
        const val TYPE_IMAGE = "IMAGE"

        const val IMAGE_PREFIX = "IMAGE_MESSAGE_"
        const val IMAGE_URL_SUFFIX = "smsUsers/image/"
        const val IMAGE_THUMBNAIL_URL_SUFFIX = "smsUsers/thumbnailImage/"
    }

    @field:Element(required = false)
    var id: Long = 0

    @field:Element(required = false)
    var read: Boolean = false

    @field:Element(required = false)
    var sendDate: Long = 0

    @field:Element(required = false)
    var content = ""

    @field:Element(required = false)
    var senderId = ""

    @field:Element(required = false)
    var recipientId = ""

    @field:Element(required = false)
    var recipientMediumType = ""

    @field:Element(required = false)
    var senderMediumType = ""

    @field:Element(required = false)
    var messageType = ""


    /**
     * Matches only when the whole content equals the marker, not when content merely starts with
     * it.
     */
    fun isChatInvitation() = content == CHAT_INVITATION

    fun isImage() = content.startsWith(IMAGE_PREFIX)

    /**
     * Call only after isImage() is true: for content "IMAGE_MESSAGE_abc" the result is
     * "smsUsers/image/abc". substring always drops the first 14 characters and throws when content
     * is shorter.
     */
    fun getImageUrl() = IMAGE_URL_SUFFIX + content.substring(IMAGE_PREFIX.length)

    fun getImageThumbnailUrl() = IMAGE_THUMBNAIL_URL_SUFFIX + content.substring(IMAGE_PREFIX.length)
}
