package pl.fenvitix.whitelabel.models.rest

import com.google.a.a.c_2

data class ResponseMapPlaceDetails(
    @field:c_2(a = "status")
    val status: String,
    @field:c_2(a = "result")
    val result: DetailsResult){

    /**
     * Known values of status; ZERO_RESULTS marks a reply with no matching place.
     */
    companion object {
        const val STATUS_OK = "OK"
        const val STATUS_OVER_LIMIT = "OVER_QUERY_LIMIT"
        const val STATUS_ZERO_RESULTS = "ZERO_RESULTS"
    }
}
