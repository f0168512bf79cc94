package e.d

/**
 * Something b_2 can be declared as; it adds no members.
 */
interface c_2 {

}
