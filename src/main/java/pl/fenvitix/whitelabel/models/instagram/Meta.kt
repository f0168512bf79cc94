/*
 * Status block with a numeric code and nullable error details.
 */
package pl.fenvitix.whitelabel.models.instagram

import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("error_type")
        val errorType : String?,
        @SerializedName("code")
        val code : Int,
        @SerializedName("error_message")
        val errorMessage : String?) {

    /**
     * True only for code 200; for example, 400 gives false.
     */
    val isOk: Boolean
        get() = code == 200
}
