/*
 * XML request body carrying the login and password elements; mobileRegistrationId is marked not
 * required, so a null value may leave its element out.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "MobileLoginAndPasswordRequest")
data class MobileLoginAndPasswordRequest(@field:Element(name = "login") var login: String?, @field:Element(name = "password") var password: String?, @field:Element(name = "mobileRegistrationId", required = false) var mobileRegistrationId: String?)
