/*
 * Gson model of a JSON autocomplete reply: a status string plus a list of Prediction items.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.gson.annotations.SerializedName

data class ResponseMapAutocomplete(
    @field:SerializedName(value = "status")
    val status: String,
    @field:SerializedName(value = "predictions")
    val predictions: List<Prediction>) {

    /**
     * Status strings that callers can compare against status.
     */
    companion object {
        const val STATUS_OK = "OK"
        const val STATUS_OVER_LIMIT = "OVER_QUERY_LIMIT"
    }
}
