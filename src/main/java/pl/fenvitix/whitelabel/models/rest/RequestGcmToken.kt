/*
 * Sends a user's push registration token and application id under a "TokenUpdate" root. The token
 * element is named "mobileRegistrationId", may be null, and is optional.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "TokenUpdate")
data class RequestGcmToken (
        @field:Element(name = "userId")
        val userId: String,
        @field:Element(name = "mobileRegistrationId", required = false)
        val token: String?,
        @field:Element
        val applicationId: String
)
