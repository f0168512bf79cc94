/*
 * A HexRowUser whose four constructor strings are all empty.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex.row

class EmptyHexRowUser : HexRowUser("", "", "", "")
