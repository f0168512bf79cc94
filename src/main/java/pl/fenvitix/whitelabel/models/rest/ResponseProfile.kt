/*
 * Parses ProfileResponse; a missing nick fails parsing since it is required, while a missing
 * suffix stays null.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ProfileResponse")
data class ResponseProfile(

        @field:Element(name = "nick")
        var nick: String? = null,

        @field:Element(name = "suffix" , required = false)
        var suffix: Long? = null
)
