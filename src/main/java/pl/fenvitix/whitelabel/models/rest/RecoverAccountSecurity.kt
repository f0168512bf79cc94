package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Account recovery request: the e-mail address or phone number the account was secured with, and
 * whether it is an e-mail address.
 */
@Root(name = "AccountSecurity")
data class RecoverAccountSecurity(

        @field:Element(name = "contact")
        val contact: String,

        @field:Element(name = "emailMode")
        val emailMode: Boolean
)
