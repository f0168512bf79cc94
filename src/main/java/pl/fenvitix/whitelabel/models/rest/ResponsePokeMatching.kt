/*
 * Maps a PokeMatching XML element onto a Realm-stored record keyed by id and builds its image URL
 * from a string resource. All elements are optional and strict = false skips unknown ones, so
 * missing values keep the defaults.
 */
package pl.fenvitix.whitelabel.models.rest

import android.content.Context
import android.net.Uri

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import pl.fenvitix.czater.R

@Root(name = "PokeMatching" , strict = false)
open class ResponsePokeMatching : RealmObject() {

    @field:Element(name = "colour" , required = false)
    open var colour: String? = null


    /**
     * Realm primary key; it stays at 0 when the element is absent.
     */
    @field:Element(name = "id" , required = false)
    @PrimaryKey
    open var id: Long = 0


    @field:Element(name = "pokeButtonText" , required = false)
    open var pokeButtonText: String = ""

    @field:Element(name = "pokeImageUid" , required = false)
    open var pokeImageUid: String = ""

    @field:Element(name = "pokeMatchingScore" , required = false)
    open var pokeMatchingScore: Int = 0

    @field:Element(name = "pokeMessageText" , required = false)
    open var pokeMessageText: String = ""

    @field:Element(name = "recipientId" , required = false)
    open var recipientId: String = ""

    @field:Element(name = "senderId" , required = false)
    open var senderId: String = ""

    @field:Element(name = "viewed" , required = false)
    open var viewed: Boolean = false

    /*
        Defaults set when Realm constructs the object
     */
    init{
        pokeButtonText = ""
        pokeImageUid = ""
        pokeMessageText = ""
        recipientId = ""
        senderId = ""
    }

    /*
       CONST AREA
     */
    private val url_suffix = "poke/getPokeImage/"

    /**
     * Concatenates the endpoint_url resource, the suffix and pokeImageUid with no separator added;
     * a uid of abc ends the URL in poke/getPokeImage/abc, and an empty uid ends it at the suffix.
     */
    fun getImageUrl(context: Context): Uri {

        val path = context.getString(R.string.endpoint_url) + url_suffix + pokeImageUid
        return Uri.parse((path))
    }


}
