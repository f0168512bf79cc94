/*
 * Data class whose equality and hashing follow key alone.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.events

data class ProgressVisibleEvent(val key: String)
