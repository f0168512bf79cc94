/*
 * Singleton of settings properties, each delegated to a typed PrefVar helper with its own default;
 * the nullable string ones start as null.
 */
package pl.fenvitix.whitelabel.models.data

import com.chibatching.kotpref.KotprefModel

object MintSettings : PrefVarModel() {
    /**
     * The screen-mode values are plain vals, not const; mainScreenMode holds one of them and
     * defaults to SCREEN_MODE_GRID2 (2).
     */
    val SCREEN_MODE_GRID1 = 1
    val SCREEN_MODE_GRID2 = 2
    val SCREEN_MODE_MAP = 3

    var gcmToken by stringNullablePrefVar(null)
    var sesionToken by stringNullablePrefVar(null)
    var accountActive by booleanPrefVar(default = false)
    var profileCompleted by booleanPrefVar(default = false)
    var notifications by booleanPrefVar(default = true)
    var music by booleanPrefVar(default = true)
    /**
     * Starts at 0 until a pause end time is assigned.
     */
    var pauseTimeEnd by longPrefVar(0)
    var operatorCode by stringPrefVar("26003")
    var applicationId by stringNullablePrefVar(null)
    var instagramAccessToken by stringNullablePrefVar(null)
    var mainScreenMode by intPrefVar(default = SCREEN_MODE_GRID2)
}
