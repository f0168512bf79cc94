/*
 * Wraps one application id as the SessionTokenOrder XML body.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "SessionTokenOrder")
data class RequestSessionToken(@field:Element val applicationId: String)
