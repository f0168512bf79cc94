/*
 * Singleton whose delegated type property picks a gallery source, defaulting to FACEBOOK (0).
 */
package pl.fenvitix.whitelabel.models.data

import com.chibatching.kotpref.KotprefModel

object GallerySettings : PrefVarModel() {
    const val FACEBOOK = 0
    const val INSTAGRAM = 1

    var type by intPrefVar(default = FACEBOOK)
}
