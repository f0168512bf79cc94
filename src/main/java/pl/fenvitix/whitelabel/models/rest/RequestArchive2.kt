/*
 * Builds another body under the same "ArchiveRequest" root, with a message id and amount in place
 * of the date range, so both classes produce that root element name.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ArchiveRequest")
data class RequestArchive2(
    @field:Element(name = "interlocutorId")
    val interlocutorId: String,
    @field:Element(name = "messageId", required = false)
    val messageId: String,
    @field:Element(name = "amount", required = false)
    val amount: String
)
