/*
 * Holds a new profile's details as a "ProfileRequest" XML body: nick, age, sex, operator and
 * avatar codes, a location consent flag, and an optional city and coordinates.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, parsing skips any unknown elements. The gcmToken value goes out as
 * "mobileRegistrationId", and the optional fields may be left out of the XML.
 */
@Root(name = "ProfileRequest", strict = false)
data class RequestCreateProfile(
        @field:Element
        val nick: String,
        @field:Element
        val age: String,
        @field:Element
        val sex: String,
        @field:Element
        val operatorCode: String,
        @field:Element
        val defaultAvatarCode: String,
        @field:Element(name = "mobileRegistrationId", required = false)
        val gcmToken: String?,
        @field:Element(required = false)
        val city: String?,
        @field:Element(required = false)
        val positionLatitude: Double?,
        @field:Element(required = false)
        val positionLongitude: Double?,
        @field:Element
        val localizationAccept: Boolean
)
