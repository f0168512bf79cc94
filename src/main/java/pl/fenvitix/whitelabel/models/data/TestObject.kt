/*
 * Realm model with one nullable name field; it is open because Realm subclasses model classes.
 */
package pl.fenvitix.whitelabel.models.data

import io.realm.RealmObject

open class TestObject : RealmObject() {
    var name: String? = null
}
