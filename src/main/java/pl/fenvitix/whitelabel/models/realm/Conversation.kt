/*
 * Persists a Realm conversation between a profile and one other user, with its messages, state
 * flag and last update time. It is keyed by both ids joined with a slash.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import pl.fenvitix.whitelabel.models.rest.UserInfo

open class Conversation : RealmObject {

    @PrimaryKey
    open var key: String = ""
    open var profileUserId: String = ""
    open var user: UserInfo = UserInfo()
    open var firstMessageId: Long = 0
    open var updateAt: Long = 0
    open var items: RealmList<Message> = RealmList()
    open var state: Int = STATE_IDLE

    constructor() : super()

    constructor(profileUserId: String, user: UserInfo) : this() {
        // The non-null assertion throws if the user has no id. For profile "p1" and user "u9", the
        // key is "p1/u9".
        this.key = createKey(profileUserId, user.getUserId()!!)
        this.user = user
        this.profileUserId = profileUserId
        updateAt = System.currentTimeMillis()
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_NEW = 2
        const val STATE_DOWNLOADING = 3
        const val FINAL_MESSAGES_ID = -1
        const val DOWNLOADING_PACK_SIZE = 10

        @JvmStatic
        fun createKey(profileId: String, userId: String): String {
            return "$profileId/$userId"
        }
    }
}
