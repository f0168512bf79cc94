/*
 * Realm-stored, XML-parsed gallery picture keyed by pictureId, with an optional status string that
 * the checks compare against the companion constants.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "GalleryPicture", strict = false)
open class GalleryPicture : RealmObject {
    @field:Element(name = "pictureId")
    @PrimaryKey
    open var pictureId: String = ""

    /**
     * Null when the avatarStatus element is absent, and then both isRejected and isInAcceptance
     * return false.
     */
    @field:Element(name = "avatarStatus", required = false)
    open var status: String? = null

    constructor() {
    }

    /**
     * Sets the values directly for pictures built in code rather than parsed from XML.
     */
    constructor(id: String, status: String?) : this() {
        this.pictureId = id
        this.status = status
    }

    fun isRejected() = STATUS_REJECTED == status

    /**
     * True only for the exact WAITING text; a different case, such as waiting, does not match.
     */
    fun isInAcceptance() = STATUS_WAITING == status

    companion object {
        const val STATUS_ACCEPTED = "ACCEPTED"
        const val STATUS_REJECTED = "REJECTED"
        const val STATUS_WAITING = "WAITING"
        const val STATUS_NEW = "NEW"
    }
}
