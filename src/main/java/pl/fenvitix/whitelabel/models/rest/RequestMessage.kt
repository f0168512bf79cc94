package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data class used informations about message
 */
@Root(name = "Message")
data class RequestMessage(
    @field:Element(name = "recipient") val recipient: String,
    @field:Element(name = "text") val text: String
)
