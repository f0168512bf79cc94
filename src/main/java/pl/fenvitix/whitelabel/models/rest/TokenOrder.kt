/*
 * Serializes a TokenOrder element from three required, non-null strings, each element named after
 * its property, such as msisdn.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "TokenOrder")
data class TokenOrder(@field:Element
                      val msisdn: String,
                      @field:Element
                      val operatorCode: String,
                      @field:Element
                      val applicationId: String
)
