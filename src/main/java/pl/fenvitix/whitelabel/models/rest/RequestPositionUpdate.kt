/*
 * Carries one coordinate pair, written as realLatitude and realLongitude elements inside a
 * position element.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "position")
data class RequestPositionUpdate(@field:Element(name = "realLatitude") val lat: Double,
                                 @field:Element(name = "realLongitude") val lon: Double)
