/*
 * XML response status with a message id; isOk holds only when status is exactly OK, so the default
 * UNKNOWN or a null status counts as not OK.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ResponseStatus")
data class MessageResponseStatus(@field:Element(name = "status") var status: String? = "UNKNOWN", @field:Element(name = "messageId") var messageId: String? = "") {

    fun isOk() = "OK" == status
}
