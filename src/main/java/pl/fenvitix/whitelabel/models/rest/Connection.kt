/*
 * XML model of one conversation entry: last activity time, optional unread count and the other
 * user's UserInfo; only lastConnectionActivity is required.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Connection")
class Connection {

    @field:Element
    var lastConnectionActivity: Long = 0

    @field:Element(required = false)
    var unreadMessages: Long? = 0

    @field:Element(name = "UserInfo", required = false)
    var recipient: UserInfo? = null

}
