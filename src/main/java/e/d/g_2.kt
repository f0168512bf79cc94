/*
 * Extends f_2 with an extra type parameter T; no members.
 */
package e.d

interface g_2<T: Any, out R: Any>: f_2<R> {
}
