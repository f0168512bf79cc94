/*
 * Wraps a list of VipContent entries that sit directly inside the VipContents root, and the list
 * is empty when no entry appears.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "VipContents", strict = false)
class VipContents (
        @field:ElementList(name = "VipContent", required = false, inline = true) var vipContent: List<VipContent> = ArrayList()
)
