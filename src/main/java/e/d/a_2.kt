package e.d

/**
 * Element that exposes a name.
 */
interface a_2<out R: Any> {

    /**
     * Returns the name this element exposes.
     */
    fun e(): String

}
