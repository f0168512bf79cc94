/*
 * Stores parsed search results as a single Realm row whose id is fixed at 1, holding the inline
 * UserInfo list.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "SearchResult", strict = false)
open class SearchResult : RealmObject() {

    @field:ElementList(inline = true,required = false,name = "UserInfo")
    open var users: RealmList<UserInfo> = RealmList()

    @PrimaryKey
    open var id: Int = 1

    init {
        id = 1
        users = RealmList()
    }

    /**
     * Calls setKeep(false) on each user in the list; an empty list does nothing.
     */
    fun clearFlags() {
        for (userInfo in users) {
            userInfo.setKeep(false)
        }
    }
}
