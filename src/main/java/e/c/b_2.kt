package e.c

import e.d.f_2

/**
 * Reads and writes a property value on a receiver.
 */
interface b_2<in R: Any, T: Any> {

    /**
     * Reads property value from the receiver.
     */
    fun a(receiver: R, property: f_2<*>): T?

    /**
     * Writes property value to the receiver.
     */
    fun a(receiver: R, property: f_2<*>, value: T?)

}
