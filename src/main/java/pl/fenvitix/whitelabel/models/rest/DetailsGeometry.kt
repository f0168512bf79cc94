/*
 * Gson model that holds the location object found under the JSON key geometry.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.gson.annotations.SerializedName

data class DetailsGeometry(@SerializedName("location") val location: DetailsLocation)
