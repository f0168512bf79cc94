/*
 * Persists a Realm poke between an owner and another user, with its direction or template type,
 * matching details and read flag.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmObject

open class Poke : RealmObject{
    open var id: String = ""

    open var pokeType: String = ""
    open var matching: PokeMatching = PokeMatching()

    open var userId: String = ""
    open var userName: String = ""
    open var createdAt: Long = 0
    open var ownerId: String = ""

    open var isRead: Boolean = false

    constructor() : super()

    /**
     * Stamps createdAt with the current time; matching keeps its default empty PokeMatching, and
     * isRead starts false.
     */
    constructor(id: String, type: String, ownerId: String, userId: String, userName: String) : this()  {
        this.id= id

        pokeType = type
        this.userId = userId
        this.ownerId = ownerId
        this.userName = userName
        createdAt = System.currentTimeMillis()
    }

    companion object {
        const val TYPE_IN = "in"
        const val TYPE_OUT = "out"
        const val TYPE_TEMPLATE = "temp"
    }
}
