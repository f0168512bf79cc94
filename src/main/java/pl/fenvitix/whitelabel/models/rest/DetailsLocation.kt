/*
 * Gson model that reads the coordinates from the JSON keys lat and lng as doubles.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.gson.annotations.SerializedName

data class DetailsLocation(@SerializedName("lat") val latitude: Double, @SerializedName("lng") val longitude: Double)
