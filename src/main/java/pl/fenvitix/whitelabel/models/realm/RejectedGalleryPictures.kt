/*
 * Persists a Realm list of rejected gallery pictures under an integer key, plus a read flag.
 */
package pl.fenvitix.whitelabel.models.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import pl.fenvitix.whitelabel.models.rest.GalleryPicture

open class RejectedGalleryPictures : RealmObject {

    @PrimaryKey
    open var id: Int = 0
    open var read: Boolean = true
    open var items: RealmList<GalleryPicture> = RealmList()

    constructor() : super()

    /**
     * Skips duplicates as judged by the picture's equals, yet marks the list unread on every call,
     * even when nothing was added.
     */
    fun add(galleryPicture: GalleryPicture) {
        if (!items.contains(galleryPicture)) {
            items.add(galleryPicture)
        }
        read = false
    }
}
