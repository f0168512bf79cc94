/*
 * Persists a Realm record tying one profile id to its list of conversations, which starts empty.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmList
import io.realm.RealmObject

open class Archives : RealmObject {
    open var profileId: String = ""
    open var conversations: RealmList<Conversation> = RealmList()

    constructor() : super()

    constructor(profileId: String) : this() {
        this.profileId = profileId
    }
}
