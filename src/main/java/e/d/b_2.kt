/*
 * Marker interface extending c_2; declares no members of its own.
 */
package e.d

interface b_2<out T: Any>: c_2 {

}
