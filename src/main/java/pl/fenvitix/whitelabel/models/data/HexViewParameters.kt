/*
 * Immutable value holder pairing hexW and hexH with item-per-row and row counts.
 */
package pl.fenvitix.whitelabel.models.data

data class HexViewParameters(val hexW: Int, val hexH: Int, val itemsPerRow: Int, val rowCount: Int)
