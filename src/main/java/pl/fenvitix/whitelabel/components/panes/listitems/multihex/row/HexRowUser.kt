/*
 * A hex tile's user: avatar URL, optional nick, id and name.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex.row

open class HexRowUser(val avatarUrl: String, val nick: String?, val userId: String, private val userName: String)
