/*
 * Realm-persisted set of blocked users parsed from XML and keyed by responseId; setFlags writes
 * the given blocked state onto each contained UserInfo.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "BlockedUsers", strict = false)
open class BlockedUsers() : RealmObject() {

    @PrimaryKey
    open var responseId = 0

    /**
     * Inline list: UserInfo elements appear directly under BlockedUsers with no wrapping element.
     */
    @field:ElementList(name = "UserInfo", inline = true, required = false)
    open var users: RealmList<UserInfo> = RealmList()

    fun setFlags(blocked: Boolean) {
        users.forEach { it.setBlocked(blocked) }
    }
}
