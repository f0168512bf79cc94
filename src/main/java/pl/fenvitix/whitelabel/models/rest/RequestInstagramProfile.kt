/*
 * Holds the Simple XML body of an Instagram profile request; gcmToken is written as the optional
 * mobileRegistrationId element, so a null token is left out.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "InstagramProfileRequest")
data class RequestInstagramProfile(
        @field:Element
        val instagramAuthToken: String,

        @field:Element
        val defaultAvatarCode: String,

        @field:Element(required = false, name = "mobileRegistrationId")
        val gcmToken: String?,

        @field:Element
        val operatorCode: String,

        @field:Element
        val localizationAccept: Boolean
)
