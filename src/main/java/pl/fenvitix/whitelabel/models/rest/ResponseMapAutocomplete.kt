package pl.fenvitix.whitelabel.models.rest

import com.google.a.a.c_2

data class ResponseMapAutocomplete(
    @field:c_2(a = "status")
    val status: String,
    @field:c_2(a = "predictions")
    val predictions: List<Prediction>) {

    /**
     * Known values of status; any other string matches neither constant.
     */
    companion object {
        const val STATUS_OK = "OK"
        const val STATUS_OVER_LIMIT = "OVER_QUERY_LIMIT"
    }
}
