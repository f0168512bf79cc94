/*
 * Realm-storable XML model in which the element's text becomes the relation string. Realm and the
 * XML reader need the no-argument constructor to create instances.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmObject

import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "ExpectedRelation")
open class ExpectedRelation() : RealmObject() {

    @field:Text
    open var relation: String = ""

    constructor(value: String) : this() {
        relation = value
    }

}
