/*
 * Persists either a boolean status or a count; each constructor sets one and leaves the other at
 * its default.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmObject

open class RealmStatus : RealmObject {
    open var status: Boolean = false
    open var count: Long = 0

    constructor() : super()
    constructor(status: Boolean) : this() {
        this.status = status
    }
    constructor(count: Long) : this() {
        this.count = count
    }
}
