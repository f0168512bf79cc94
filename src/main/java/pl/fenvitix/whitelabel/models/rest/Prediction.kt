package pl.fenvitix.whitelabel.models.rest

import com.google.a.a.c_2

data class Prediction(
    @c_2(a = "description") val desciption: String,
    @c_2(a = "place_id") val placeId: String
) {
    /**
     * Returns only desciption, so anything that shows this object through toString displays that
     * text.
     */
    override fun toString() = desciption
}
