/*
 * Groups three size variants of one picture; @SerializedName maps the snake_case JSON keys to
 * these fields.
 */
package pl.fenvitix.whitelabel.models.instagram

import com.google.gson.annotations.SerializedName

data class Images(
        @SerializedName("low_resolution")
        val lowResolution : Image,
        val thumbnail : Image,
        @SerializedName("standard_resolution")
        val standardResolution : Image)
