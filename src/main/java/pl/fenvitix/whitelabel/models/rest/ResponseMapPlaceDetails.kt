/*
 * Gson model of a JSON place-details reply: a status string and one DetailsResult.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.gson.annotations.SerializedName

data class ResponseMapPlaceDetails(
    @field:SerializedName(value = "status")
    val status: String,
    @field:SerializedName(value = "result")
    val result: DetailsResult){

    /**
     * Status strings for comparison with status; adds ZERO_RESULTS to the two values also found in
     * ResponseMapAutocomplete.
     */
    companion object {
        const val STATUS_OK = "OK"
        const val STATUS_OVER_LIMIT = "OVER_QUERY_LIMIT"
        const val STATUS_ZERO_RESULTS = "ZERO_RESULTS"
    }
}
