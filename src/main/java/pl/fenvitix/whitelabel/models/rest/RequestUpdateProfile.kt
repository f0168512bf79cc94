package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * This is RequestUpdateProfile model for API call
 */

@Root(name = "ProfileRequest", strict = false)
data class RequestUpdateProfile(
        @field:Element
        val nick: String,
        @field:Element
        val age: String,
        @field:Element
        val sex: String,
        @field:Element(name = "mobileRegistrationId", required = false)
        val gcmToken: String?,
        @field:Element
        val localizationAccept: Boolean,
        @field:Element(required = false)
        val additionalInfo: AdditionalInfo,
        @field:Element(required = false)
        val city: String?,
        @field:Element(required = false)
        val positionLatitude: Double?,
        @field:Element(required = false)
        val positionLongitude: Double?)
