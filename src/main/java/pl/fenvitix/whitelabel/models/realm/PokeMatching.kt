/*
 * Persists the matching percentage, text, image resource, button colour and button text that
 * belong to a poke.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmObject

open class PokeMatching : RealmObject {
    open var matchingPercent: Int = 0
    open var matchingText: String = ""
    open var matchingImageResId: Int = 0
    open var matchingButtonColor: Int = 0
    open var matchingButtonText: String  = ""

    constructor() : super()

    /**
     * Copies each field into this object instead of replacing it, so the receiver stays the same
     * object.
     */
    fun deepCopy(src: PokeMatching) {
        matchingPercent = src.matchingPercent
        matchingText = src.matchingText
        matchingImageResId = src.matchingImageResId
        matchingButtonColor = src.matchingButtonColor
        matchingButtonText = src.matchingButtonText
    }
}
