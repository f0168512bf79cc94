/*
 * Holds the two sex strings; the private constructor prevents instantiation.
 */
package pl.fenvitix.whitelabel.models.rest

class Sex private constructor() {
    companion object {
        const val F = "FEMALE";
        const val M = "MALE";
    }
}
