/*
 * Immutable data class of four ints; equals, hashCode and copy use all of them.
 */
package pl.fenvitix.whitelabel.models.data

data class VipRandomParams(val min: Int, val max: Int, val first: Int, val count: Int)
