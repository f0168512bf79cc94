/*
 * Avatar record stored in Realm and read from XML, keyed by id, with an optional type and links to
 * thumbnail and full-size images. The companion holds upload form keys, target image sizes and the
 * code scheme for built-in default avatars.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.fenvitix.czater.R
import java.util.Random

@Root(name = "avatar", strict = false)
open class Avatar() : RealmObject() {

    companion object {
        const val TYPE_CUSTOM = "CUSTOM"
        const val TYPE_DEAFULT = "DEFAULT"

        const val FULL_IMAGE_SIZE = 512
        const val THUMBNAIL_SIZE = 250

        /**
         * Multipart part names and file names used when uploading the full image and the
         * thumbnail.
         */
        const val UPLOADING_FULL_FILE_KEY = "fullSizeFile"
        const val UPLOADING_FULL_FILE_NAME = "avatar"

        const val UPLOADING_THUMBNAIL_KEY = "file"
        const val UPLOADING_THUMBNAIL_NAME = "thumbnail"

        /**
         * Upper bound on avatar size in bytes: ten million.
         */
        const val MAX_AVATAR_BYTES = 10_000_000

        const val DEFAULT_AVATAR_CODE_M_PREFIX = "m"
        const val DEFAULT_AVATAR_CODE_F_PREFIX = "f"

        const val DEFAULT_AVATAR_CODE_M = "${DEFAULT_AVATAR_CODE_M_PREFIX}1"
        const val DEFAULT_AVATAR_M = R.drawable.m1
        const val DEFAULT_AVATAR_CODE_F = "${DEFAULT_AVATAR_CODE_F_PREFIX}1"
        const val DEFAULT_AVATAR_F = R.drawable.f1
        const val DEFAULT_BIG_AVATAR_M = R.drawable.bm1
        const val DEFAULT_BIG_AVATAR_F = R.drawable.bf1

        const val DEFAULT_AVATAR_COUNT = 14

        /**
         * Any sex other than exactly "MALE" gets the f prefix; nextInt(14) yields 0 to 13, so
         * results look like "m7" or "f0". A new Random is created on each call.
         */
        fun getRandomAvatar(sex: String) = "${if ("MALE" == sex) DEFAULT_AVATAR_CODE_M_PREFIX else DEFAULT_AVATAR_CODE_F_PREFIX}${Random().nextInt(DEFAULT_AVATAR_COUNT)}"

    }

    /**
     * The id element is required when reading XML, and it is also the Realm primary key.
     */
    @field:Element
    @PrimaryKey
    open var id = ""

    @field:Element(required = false)
    open var type: String? = null

    @field:Element(required = false)
    open var link: String? = null

    @field:Element(required = false)
    open var fullSizeLink: String? = null

    constructor(id: String, type: String) : this() {
        this.id = id
        this.type = type
    }

    constructor(id: String, type: String, link: String?, fullSizeLink: String?) : this(id, type) {
        this.link = link
        this.fullSizeLink = fullSizeLink
    }
}
