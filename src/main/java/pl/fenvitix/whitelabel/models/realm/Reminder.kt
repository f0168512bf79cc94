/*
 * Realm-stored reminder record keyed by a string id, holding its type, owner, user, text and read
 * flag. The no-arg constructor leaves empty defaults, while the full constructor also stamps the
 * creation time.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Suppress("unused")
open class Reminder() : RealmObject() {

    @PrimaryKey
    open var id = ""

    open var reminderType = ""
    open var userId = ""
    open var userName = ""
    open var text = ""
    open var ownerId = ""
    open var isRead = false
    open var createdAt: Long = 0

    constructor(id: String, type: String, ownerId: String, userId: String, userName: String, text: String) : this() {
        this.id = id
        this.reminderType = type
        this.ownerId = ownerId
        this.userId = userId
        this.userName = userName
        this.text = text
        // createdAt holds epoch milliseconds from construction time; objects built through the
        // no-arg constructor keep 0.
        this.createdAt = System.currentTimeMillis()
    }
}
