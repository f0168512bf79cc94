package e.d

/**
 * A property that can also be written; it adds nothing to f_2, but R is invariant here.
 */
interface d_2<R: Any>: f_2<R> {

}
