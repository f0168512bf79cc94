package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data Model for Profile Registration Response
 * @param nick: Profile nick
 * @param suffix: suffix for profile
 */

@Root(name = "ProfileResponse")
data class ResponseCreateProfile(@field:Element(name = "nick") var nick: String? = null,
                                 @field:Element(name = "suffix") var suffix: Long? = null)
