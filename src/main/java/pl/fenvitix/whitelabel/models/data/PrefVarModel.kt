package pl.fenvitix.whitelabel.models.data

import com.chibatching.kotpref.KotprefModel

/**
 * The models name their delegates *PrefVar; Kotpref 2.x names them *Pref. The preference key is
 * still the property name.
 */
abstract class PrefVarModel : KotprefModel() {
    protected fun stringNullablePrefVar(default: String?) = nullableStringPref(default)
    protected fun stringPrefVar(default: String) = stringPref(default)
    protected fun booleanPrefVar(default: Boolean) = booleanPref(default)
    protected fun intPrefVar(default: Int) = intPref(default)
    protected fun longPrefVar(default: Long) = longPref(default)
}
