/*
 * Holds one VIP content entry parsed from XML. Every element is optional. head, buttonContent and
 * footer are non-null and keep their empty-string defaults when missing, while the other fields
 * stay null, except id, which starts at 0.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "VipContent", strict = false)
class VipContent(@field:Element(name = "id", required = false) var id: Long? = 0,
                 @field:Element(name = "mobileVipVersion", required = false) var mobileVipVersion: String? = null,
                 @field:Element(name = "position", required = false) var position: String? = null,
                 @field:Element(name = "head", required = false) var head: String = "",
                 @field:Element(name = "linkPicture", required = false) var linkPicture: String? = null,
                 @field:Element(name = "buttonContent", required = false) var buttonContent: String = "",
                 @field:Element(name = "footer", required = false) var footer: String = "",
                 @field:Element(name = "smsContent", required = false) var smsContent: String? = null,
                 @field:Element(name = "la", required = false) var la: String? = null,
                 @field:Element(name = "vipContentType", required = false) var vipContentType: String? = null) {

    /**
     * Named values for vipContentType; the field is a plain String, so nothing here limits it to
     * these three.
     */
    companion object {
        const val TYPE_OTHER = "OTHER"
        const val TYPE_START = "START"
        const val TYPE_STOP = "STOP"
    }
}
