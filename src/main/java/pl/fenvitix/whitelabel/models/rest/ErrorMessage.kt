/*
 * Reads the message text of an XML error element and skips unknown children, since strict is
 * false; messageResId has no XML mapping and defaults to a global server-error string.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import pl.fenvitix.czater.R

@Root(name = "error", strict = false)
data class ErrorMessage(@field:Element(name = "message") var message: String? = "", var messageResId: Int = R.string.server_error_gloabl)
