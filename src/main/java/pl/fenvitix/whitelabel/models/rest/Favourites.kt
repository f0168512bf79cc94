/*
 * Realm-stored, XML-parsed list of users keyed by responseId; setFlags writes the same favourite
 * flag to every listed user.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Favourites", strict = false)
open class Favourites : RealmObject() {
    @PrimaryKey
    open var responseId: Int = 0

    /**
     * Inline list, so UserInfo elements sit directly under Favourites; if none are present the
     * list stays empty.
     */
    @field:ElementList(inline = true, name = "UserInfo", required = false)
    open var users: RealmList<UserInfo> = RealmList()

    fun setFlags(isFavourite: Boolean) {
        users.forEach {
            it.setFavourite(isFavourite)
        }
    }

}
