/*
 * Reads PokeMatching children, inline under a collection root, into a RealmList that stays empty
 * when none appear.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmList

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "collection" , strict = false)
class ResponsePokes {
 @field:ElementList(entry ="PokeMatching",inline = true,required = false)
 var collection: RealmList<ResponsePokeMatching> = RealmList()
}
