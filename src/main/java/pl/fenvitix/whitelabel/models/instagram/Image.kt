/*
 * Holds one image variant's URL and its pixel width and height.
 */
package pl.fenvitix.whitelabel.models.instagram

data class Image(
        val url : String,
        val width : Long,
        val height : Long)
