/*
 * Paging cursors from a response; Gson leaves a field null when the JSON omits it.
 */
package pl.fenvitix.whitelabel.models.instagram

import com.google.gson.annotations.SerializedName

data class Pagination(
        @SerializedName("next_url")
        val nextUrl : String?,
        @SerializedName("next_max_id")
        val nextMaxId : String?)
