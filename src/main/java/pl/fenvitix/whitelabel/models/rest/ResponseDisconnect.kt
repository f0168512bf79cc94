/*
 * Simple XML model of a DisconnectResponse whose pause element fills pauseTimeMillis; other
 * elements are ignored.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "DisconnectResponse", strict = false)
data class ResponseDisconnect(@field:Element(name = "pause") var pauseTimeMillis: Long? = null)
