/*
 * One feed item; type holds a string such as the companion's IMAGE or VIDEO.
 */
package pl.fenvitix.whitelabel.models.instagram

data class Media(
        val id : String,
        val type : String,
        val images : Images)
{
    companion object
    {
        const val IMAGE = "image"
        const val VIDEO = "video"
    }
}
