/*
 * Holds one user's profile, read from XML by Simple XML and stored by Realm under userId as its
 * primary key. strict = false lets the parser skip unknown elements. A plain @Element must be
 * present in the XML, while required = false elements may be missing. Fields with no annotation
 * (matchingPercent, keep, pokeViewed) are never read from XML and only change through their
 * setters. equals and hashCode use userId alone, and getLocation builds a point only when both
 * coordinates are present.
 */
package pl.fenvitix.whitelabel.models.rest

import com.google.android.gms.maps.model.LatLng
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "UserInfo", strict = false)
open class UserInfo : RealmObject {

    /**
     * Optional, so this stays false when the XML omits it; the same holds for blocked.
     */
    @field:Element(required = false)
    private var favourite: Boolean = false

    @field:Element(required = false)
    private var blocked: Boolean = false

    /**
     * Required in the XML and used as the Realm primary key; equals and hashCode compare nothing
     * else.
     */
    @field:Element
    @PrimaryKey
    private var userId: String? = null

    @field:Element
    private var activity: String? = null

    /**
     * Required, so a parsed document always replaces the value set by the no-arg constructor.
     */
    @field:Element
    private var age: Int = 0

    @field:Element
    private var availability: String? = null

    /**
     * The no-arg constructor fills this with an empty Avatar, so it is non-null unless a parsed
     * element replaces it.
     */
    @field:Element
    private var avatar: Avatar? = null

    @field:Element
    private var galleryPictureCounter: Int = 0

    @field:Element
    private var sex: String? = null

    @field:Element
    private var channel: String? = null

    @field:Element
    private var nick: String? = null

    /**
     * Inline means the GalleryPicture elements sit directly under UserInfo with no wrapping
     * element; optional, so the list may be absent.
     */
    @field:ElementList(name = "GalleryPicture", required = false, inline = true)
    private var gallery: RealmList<GalleryPicture>? = null

    @field:Element(required = false)
    private var description: String? = null

    @field:Element(required = false)
    private var city: String? = null

    @field:Element(required = false)
    private var distance: String? = null

    /**
     * Nullable, so a missing coordinate stays null rather than reading as 0.0; getLocation relies
     * on that.
     */
    @field:Element(required = false)
    private var realLatitude: Double? = null
    @field:Element(required = false)
    private var realLongitude: Double? = null

    /**
     * No Simple XML annotation, so parsing never touches this or keep.
     */
    private var matchingPercent: Int = 0
    private var keep: Boolean = false

    /**
     * Matched by the lowercase element name additionalInfo rather than the field's type name.
     */
    @field:Element(name = "additionalInfo", required = false)
    private var additionalInfo: AdditionalInfo? = null

    /**
     * Also unannotated, so it is only ever changed through setPokeViewed.
     */
    private var pokeViewed = false

    /**
     * Realm and Simple XML create instances through this constructor, so every instance starts
     * with a non-null avatar, gallery and additionalInfo.
     */
    constructor() {
        age = 11
        avatar = Avatar()
        gallery = RealmList()
        additionalInfo = AdditionalInfo()
    }

    /**
     * Calls this() first, so the defaults are in place before the id and nick are set.
     */
    constructor(id: String, nickName: String) : this() {
        setUserId(id)
        setNick(nickName)
    }

    /**
     * Fields not passed here, such as gallery and description, keep the no-arg constructor's
     * values.
     */
    constructor(id: String, activity: String?, age: Int, availability: String?, avatar: Avatar, channel: String?,
                nick: String?, sex: String?) : this() {
        setUserId(id)
        setActivity(activity)
        setAge(age)
        setAvailability(availability)
        setAvatar(avatar)
        setChannel(channel)
        setNick(nick)
        setSex(sex)
    }

    open fun getUserId(): String? {
        return userId
    }

    open fun setUserId(userId: String?) {
        this.userId = userId
    }

    open fun getActivity(): String? {
        return activity
    }

    open fun setActivity(activity: String?) {
        this.activity = activity
    }

    open fun getAge(): Int {
        return age
    }

    open fun setAge(age: Int) {
        this.age = age
    }

    open fun getAvailability(): String? {
        return availability
    }

    open fun setAvailability(availability: String?) {
        this.availability = availability
    }

    open fun getAvatar(): Avatar? {
        return avatar
    }

    open fun setAvatar(avatar: Avatar) {
        this.avatar = avatar
    }

    open fun getChannel(): String? {
        return channel
    }

    open fun setChannel(channel: String?) {
        this.channel = channel
    }

    open fun getNick(): String? {
        return nick
    }

    open fun setNick(nick: String?) {
        this.nick = nick
    }

    open fun getSex(): String? {
        return sex
    }

    open fun setSex(sex: String?) {
        this.sex = sex
    }

    open fun getGalleryPictureCounter(): Int {
        return galleryPictureCounter
    }

    open fun setGalleryPictureCounter(galleryPictureCounter: Int) {
        this.galleryPictureCounter = galleryPictureCounter
    }

    open fun getGallery(): RealmList<GalleryPicture>? {
        return gallery
    }

    open fun setGallery(gallery: RealmList<GalleryPicture>) {
        this.gallery = gallery
    }

    open fun getDescription(): String? {
        return description
    }

    open fun setDescription(description: String?) {
        this.description = description
    }

    open fun getCity(): String? {
        return city
    }

    open fun setCity(city: String?) {
        this.city = city
    }

    open fun getDistance(): String? {
        return distance
    }

    open fun setDistance(distance: String?) {
        this.distance = distance
    }

    open fun getRealLatitude(): Double? {
        return realLatitude
    }

    open fun setRealLatitude(realLatitude: Double?) {
        this.realLatitude = realLatitude
    }

    open fun getRealLongitude(): Double? {
        return realLongitude
    }

    open fun setRealLongitude(realLongitude: Double?) {
        this.realLongitude = realLongitude
    }

    open fun getBlocked(): Boolean {
        return blocked
    }

    open fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    open fun getFavourite(): Boolean { return favourite }

    open fun setFavourite(favourite: Boolean) {
        this.favourite = favourite
    }

    open fun getMatchingPercent(): Int { return matchingPercent }

    open fun setMatchingPercent(matchingPercent: Int) {
        this.matchingPercent = matchingPercent
    }

    open fun getKeep(): Boolean {
        return keep
    }

    open fun setKeep(keep: Boolean) {
        this.keep = keep
    }

    open fun getAdditionalInfo(): AdditionalInfo? {
        return additionalInfo
    }

    open fun setAdditionalInfo(additionalInfo: AdditionalInfo) {
        this.additionalInfo = additionalInfo
    }

    fun getPokeViewed(): Boolean {
        return pokeViewed
    }

    fun setPokeViewed(pokeViewed: Boolean) {
        this.pokeViewed = pokeViewed
    }

    /**
     * Returns a point only when both coordinates are set; for example, latitude 52.2 with
     * longitude null gives null.
     */
    fun getLocation(): LatLng? {
        val latitude = getRealLatitude()
        val longitude = getRealLongitude()

        return if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            null
        }
    }

    /**
     * Two instances with the same userId are equal even if every other field differs, and two null
     * ids also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        return getUserId() == other.getUserId()
    }

    /**
     * From the userId alone, as equals compares nothing else.
     */
    override fun hashCode(): Int {
        // A null userId hashes to 0, which keeps it consistent with equals treating two null ids
        // as equal.
        return getUserId()?.hashCode() ?: 0
    }

}
