/*
 * Joins d_2 and g_2 sharing R; declares no members.
 */
package e.d

interface e_2<T: Any, R: Any>: d_2<R>, g_2<T, R> {

}
