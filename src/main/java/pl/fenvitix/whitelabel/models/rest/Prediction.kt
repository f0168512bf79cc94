/*
 * Gson maps the description and place_id keys into a suggestion whose toString returns the
 * description.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.gson.annotations.SerializedName

data class Prediction(
    @SerializedName(value = "description") val desciption: String,
    @SerializedName(value = "place_id") val placeId: String
) {
    override fun toString() = desciption
}
