/*
 * XML request body mapped by Simple XML in which email and msisdn are optional and nullable, while
 * password is a required element.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "AccountSecurity")
data class AccountSecurity(

        @field:Element(name = "email", required = false)
        var email: String?,

        @field:Element(name = "msisdn", required = false)
        var msisdn: String?,

        @field:Element(name = "password")
        val password: String
)
