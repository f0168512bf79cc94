package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data Model for Register GCM token Response
 * @param status: Api response status
 */

@Root(name = "ResponseStatus", strict = false)
data class ResponseGcmToken(@field:Element(name = "status") var status: String? = null)
