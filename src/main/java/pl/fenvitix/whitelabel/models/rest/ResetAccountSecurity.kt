package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reset account password
 */
@Root(name = "AccountSecurity")
data class ResetAccountSecurity(
        @field:Element(name = "password")
        val password: String)
