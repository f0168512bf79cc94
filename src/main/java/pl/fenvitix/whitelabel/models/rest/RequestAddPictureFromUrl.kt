/*
 * Simple XML writes a pictureUrl element that holds the url and a boolean avatar flag.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name="pictureUrl")
data class RequestAddPictureFromUrl(
    @field:Element(name="url")
    val url: String,
    @field:Element(name="avatar")
    val isAvatar: Boolean)
