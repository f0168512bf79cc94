/*
 * Gson model that pairs a result's name with its nested geometry and location.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.gson.annotations.SerializedName

data class DetailsResult(@SerializedName("geometry") val geometry: DetailsGeometry, @SerializedName("name") val name: String)
