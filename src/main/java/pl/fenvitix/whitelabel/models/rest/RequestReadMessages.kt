/*
 * Writes each id as a sibling MessageId element directly under MessageIds, with no wrapper
 * element.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "MessageIds")
data class RequestReadMessages(@field:ElementList(inline = true, entry = "MessageId") val messageId: List<Long>)
