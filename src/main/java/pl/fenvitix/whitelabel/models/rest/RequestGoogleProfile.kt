/*
 * Carries a Google auth token together with avatar code, operator code and location consent as a
 * "GoogleProfileRequest" XML body.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Only gcmToken, written as "mobileRegistrationId", may be absent. Every other element is required
 * when parsing.
 */
@Root(name = "GoogleProfileRequest")
data class RequestGoogleProfile(
        @field:Element
        val googleAuthToken: String,
        @field:Element
        val defaultAvatarCode: String,
        @field:Element(name = "mobileRegistrationId", required = false)
        val gcmToken: String?,
        @field:Element
        val operatorCode: String,
        @field:Element
        val localizationAccept: Boolean
)
