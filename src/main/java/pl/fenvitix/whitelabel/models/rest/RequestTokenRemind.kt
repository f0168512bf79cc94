/*
 * Request body that Simple XML writes as a RemindTokenOrder element with pattern and applicationId
 * children.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "RemindTokenOrder")
data class RequestTokenRemind(
        @field:Element(name = "pattern")
        val pattern: String,
        @field:Element(name = "applicationId")
        val appId: String)
