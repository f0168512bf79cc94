/*
 * Extends a_2, so implementers expose e(); adds nothing else.
 */
package e.d

interface f_2<out R: Any>: a_2<R> {

}
