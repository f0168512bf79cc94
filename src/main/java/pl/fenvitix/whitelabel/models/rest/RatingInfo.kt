/*
 * Simple XML writes a rated user id and its rating event inside a RatingInfo element.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "RatingInfo")
data class RatingInfo (
    @field:Element
    val ratedUserId: String,
    @field:Element
    val ratingEventName: RatingEvent
)
