/*
 * Holds one profile record that Simple XML parses from a Profile element and that Realm stores as
 * an object keyed by an integer id. The no-arg constructor first fills defaults through the
 * realmSet$ accessors. Simple XML then writes the annotated private fields directly with whatever
 * elements the XML carries, so optional elements that are absent keep those defaults. Every public
 * property reads and writes only through its realmGet$/realmSet$ pair, which in this class just
 * returns or assigns the backing field. The id has no XML element and is never filled by parsing.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy
import io.realm.MyProfileRealmProxyInterface

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict set to false, child elements that have no matching field are ignored. Any element
 * below without required = false must be present, or parsing the whole profile fails.
 */
@Root(name = "Profile", strict = false)
open class MyProfile() : RealmObject(), MyProfileRealmProxyInterface<AdditionalInfo, Avatar, GalleryPicture> {

    /**
     * This is one of six lateinit fields, together with _additionalInfo, _avatar, _gallery, _nick
     * and _sex. The init block assigns all six, so reading them after construction never throws
     * the uninitialized-lateinit exception.
     */
    @field:Element(name = "activity")
    private lateinit var _activity: String
    /**
     * This element is optional but the field is non-null. When the XML omits it, the
     * AdditionalInfo() set in init stays in place.
     */
    @field:Element(name = "additionalInfo", required = false)
    private lateinit var _additionalInfo: AdditionalInfo
    /**
     * This element is required, so a parsed profile always carries the server's value. The init
     * default of 11 only survives on a profile built in code.
     */
    @field:Element(name = "age")
    private var _age: Int = 0
    @field:Element(name = "availability")
    private var _availability: String? = null
    /**
     * This element is required. The fresh Avatar() from init is only seen on profiles created in
     * code.
     */
    @field:Element(name = "avatar")
    private lateinit var _avatar: Avatar
    @field:Element(name = "channel")
    private var _channel: String? = null
    /**
     * init never sets this field, so XML without a city leaves it null. By contrast, a missing
     * email falls back to the empty string from init.
     */
    @field:Element(name = "city", required = false)
    private var _city: String? = null
    /**
     * When the element is absent, this stays at its declared false, because init does not touch
     * it.
     */
    @field:Element(name = "defaultValues", required = false)
    private var _defaultValues: Boolean = false
    @field:Element(name = "description", required = false)
    private var _description: String? = null
    @field:Element(name = "email", required = false)
    private var _email: String? = null
    @field:Element(name = "emailToConfirm", required = false)
    private var _emailToConfirm: String? = null
    /**
     * This is read as an inline list, so its items sit directly under the profile element with no
     * wrapping element. When the XML has none, the empty RealmList from init remains.
     */
    @field:ElementList(name = "GalleryPicture", required = false, inline = true)
    private lateinit var _gallery: RealmList<GalleryPicture>
    @field:Element(name = "hasPassword", required = false)
    private var _hasPassword: Boolean = false
    /**
     * This element is required. Its false initializer matters only for profiles built in code,
     * since init leaves it alone.
     */
    @field:Element(name = "hasSubscription")
    private var _hasSubscription: Boolean = false
    /**
     * This is Realm's primary key, but it has no XML annotation, so parsing never sets it. It
     * stays 0 until the id property is assigned.
     */
    @PrimaryKey
    private var _id: Int = 0
    @field:Element(name = "lastActivity")
    private var _lastActivity: String? = null
    @field:Element(name = "localizationAccept")
    private var _localizationAccept: Boolean = false
    @field:Element(name = "mobileRegistrationId", required = false)
    private var _mobileRegistrationId: String? = null
    @field:Element(name = "msisdn", required = false)
    private var _msisdn: String? = null
    @field:Element(name = "msisdnToConfirm", required = false)
    private var _msisdnToConfirm: String? = null
    @field:Element(name = "nick")
    private lateinit var _nick: String
    @field:Element(name = "operatorCode")
    private var _operatorCode: String? = null
    /**
     * Both position coordinates are optional and nullable. A profile without them keeps null,
     * since init does not set them.
     */
    @field:Element(name = "positionLatitude", required = false)
    private var _positionLatitude: Double? = null
    @field:Element(name = "positionLongitude", required = false)
    private var _positionLongitude: Double? = null
    /**
     * This element is required even though the field is nullable, so a Profile element lacking
     * realLatitude or realLongitude fails to parse.
     */
    @field:Element(name = "realLatitude")
    private var _realLatitude: Double? = null
    @field:Element(name = "realLongitude")
    private var _realLongitude: Double? = null
    @field:Element(name = "registrationDate")
    private var _registrationDate: String? = null
    @field:Element(name = "registrationParameter")
    private var _registrationParameter: String? = null
    /**
     * This element is required. The "MALE" written in init only shows on profiles constructed in
     * code.
     */
    @field:Element(name = "sex")
    private lateinit var _sex: String
    @field:Element(name = "subscriptionStatus")
    private var _subscriptionStatus: String? = null
    @field:Element(name = "userId")
    private var _userId: String? = null
    /**
     * All four vip flags are required elements. init sets each to true, and parsing then
     * overwrites them with the XML values.
     */
    @field:Element(name = "vipEmoticon")
    private var _vipEmoticon: Boolean = false
    @field:Element(name = "vipGallery")
    private var _vipGallery: Boolean = false
    @field:Element(name = "vipMap")
    private var _vipMap: Boolean = false
    @field:Element(name = "vipPhoto")
    private var _vipPhoto: Boolean = false
    /**
     * This element is optional and is not set in init, so it is null whenever the XML omits it.
     */
    @field:Element(name = "waitingCustomAvatar", required = false)
    private var _waitingCustomAvatar: String? = null

    /**
     * These defaults run before any XML is applied. This is how optional elements such as msisdn,
     * email or additionalInfo end up as an empty string or an empty object instead of null.
     */
    init {
        // The context is injected before the first realmSet$ call, so a proxy subclass that
        // overrides the setters has its context ready when the defaults are written.
        if (this is RealmObjectProxy) { this.`realm$injectObjectContext`() }

        `realmSet$activity`("")
        `realmSet$age`(11)
        `realmSet$availability`("")
        `realmSet$avatar`(Avatar())
        `realmSet$channel`("")
        `realmSet$gallery`(RealmList())
        `realmSet$lastActivity`("")
        `realmSet$mobileRegistrationId`("")
        `realmSet$nick`("")
        `realmSet$sex`("MALE")
        `realmSet$subscriptionStatus`("")
        `realmSet$userId`("")
        `realmSet$vipEmoticon`(true)
        `realmSet$vipGallery`(true)
        `realmSet$vipMap`(true)
        `realmSet$vipPhoto`(true)
        `realmSet$additionalInfo`(AdditionalInfo())
        `realmSet$msisdn`("")
        `realmSet$msisdnToConfirm`("")
        `realmSet$email`("")
        `realmSet$emailToConfirm`("")
    }

    /**
     * This delegates to the no-arg constructor, so every default from init is applied before the
     * nickname replaces the empty nick.
     */
    constructor(nickname: String) : this() {
        // The check repeats after this() has already run it once in init, so the context is in
        // place before the nick write below.
        if (this is RealmObjectProxy) { this.`realm$injectObjectContext`() }

        this.nick = nickname
    }

    /**
     * Like every property that follows, this goes through the realmGet$/realmSet$ accessors rather
     * than the backing field, so a subclass that overrides those accessors supplies the value.
     */
    var id: Int
        get() = `realmGet$id`()
        set(value) = `realmSet$id`(value)


    var activity: String
        get() = `realmGet$activity`()
        set(value) = `realmSet$activity`(value)

    var age: Int
        get() = `realmGet$age`()
        set(value) = `realmSet$age`(value)

    var availability: String?
        get() = `realmGet$availability`()
        set(value) = `realmSet$availability`(value)

    /**
     * The getter returns the stored Avatar instance itself, not a copy, so changes to it show up
     * on this profile.
     */
    var avatar: Avatar
        get() = `realmGet$avatar`()
        set(value) = `realmSet$avatar`(value)

    var waitingCustomAvatar: String?
        get() = `realmGet$waitingCustomAvatar`()
        set(customAvatar) = `realmSet$waitingCustomAvatar`(customAvatar)

    var description: String?
        get() = `realmGet$description`()
        set(value) = `realmSet$description`(value)

    var channel: String?
        get() = `realmGet$channel`()
        set(value) = `realmSet$channel`(value)

    /**
     * Assigning this replaces the whole list object. The setter passes it to realmSet$gallery,
     * which casts it to a non-null RealmList.
     */
    var gallery: RealmList<GalleryPicture>
        get() = `realmGet$gallery`()
        set(value) = `realmSet$gallery`(value)

    var hasSubscription: Boolean
        get() = `realmGet$hasSubscription`()
        set(value) = `realmSet$hasSubscription`(value)

    var lastActivity: String?
        get() = `realmGet$lastActivity`()
        set(value) = `realmSet$lastActivity`(value)

    var localizationAccept: Boolean
        get() = `realmGet$localizationAccept`()
        set(value) = `realmSet$localizationAccept`(value)

    var mobileRegistrationId: String?
        get() = `realmGet$mobileRegistrationId`()
        set(value) = `realmSet$mobileRegistrationId`(value)

    var nick: String
        get() = `realmGet$nick`()
        set(value) = `realmSet$nick`(value)

    var operatorCode: String?
        get() = `realmGet$operatorCode`()
        set(value) = `realmSet$operatorCode`(value)

    var realLatitude: Double?
        get() = `realmGet$realLatitude`()
        set(value) = `realmSet$realLatitude`(value)

    var realLongitude: Double?
        get() = `realmGet$realLongitude`()
        set(value) = `realmSet$realLongitude`(value)

    var city: String?
        get() = `realmGet$city`()
        set(value) = `realmSet$city`(value)

    var positionLatitude: Double?
        get() = `realmGet$positionLatitude`()
        set(value) = `realmSet$positionLatitude`(value)

    var positionLongitude: Double?
        get() = `realmGet$positionLongitude`()
        set(value) = `realmSet$positionLongitude`(value)

    var registrationDate: String?
        get() = `realmGet$registrationDate`()
        set(value) = `realmSet$registrationDate`(value)

    var registrationParameter: String?
        get() = `realmGet$registrationParameter`()
        set(value) = `realmSet$registrationParameter`(value)

    /**
     * This is non-null through the getter, but the value comes only from init, XML or this setter,
     * and nothing here checks it against a fixed set of values.
     */
    var sex: String
        get() = `realmGet$sex`()
        set(value) = `realmSet$sex`(value)

    var subscriptionStatus: String?
        get() = `realmGet$subscriptionStatus`()
        set(value) = `realmSet$subscriptionStatus`(value)

    var userId: String?
        get() = `realmGet$userId`()
        set(value) = `realmSet$userId`(value)

    var vipEmoticon: Boolean
        get() = `realmGet$vipEmoticon`()
        set(value) = `realmSet$vipEmoticon`(value)

    var vipGallery: Boolean
        get() = `realmGet$vipGallery`()
        set(value) = `realmSet$vipGallery`(value)

    var vipMap: Boolean
        get() = `realmGet$vipMap`()
        set(value) = `realmSet$vipMap`(value)

    var vipPhoto: Boolean
        get() = `realmGet$vipPhoto`()
        set(value) = `realmSet$vipPhoto`(value)

    var defaultValues: Boolean
        get() = `realmGet$defaultValues`()
        set(value) = `realmSet$defaultValues`(value)

    var additionalInfo: AdditionalInfo
        get() = `realmGet$additionalInfo`()
        set(value) = `realmSet$additionalInfo`(value)

    var msisdn: String?
        get() = `realmGet$msisdn`()
        set(value) = `realmSet$msisdn`(value)

    var msisdnToConfirm: String?
        get() = `realmGet$msisdnToConfirm`()
        set(value) = `realmSet$msisdnToConfirm`(value)

    var email: String?
        get() = `realmGet$email`()
        set(value) = `realmSet$email`(value)

    var emailToConfirm: String?
        get() = `realmGet$emailToConfirm`()
        set(value) = `realmSet$emailToConfirm`(value)

    var hasPassword: Boolean
        get() = `realmGet$hasPassword`()
        set(value) = `realmSet$hasPassword`(value)




    /**
     * Each realmGet$ below returns its backing field unchanged. The non-null return types hold
     * because init has assigned every lateinit field.
     */
    override fun `realmGet$activity`(): String {
        return _activity
    }

    override fun `realmGet$additionalInfo`(): AdditionalInfo {
        return _additionalInfo
    }

    override fun `realmGet$age`(): Int {
        return _age
    }

    override fun `realmGet$availability`(): String? {
        return _availability
    }

    override fun `realmGet$avatar`(): Avatar {
        return _avatar
    }

    override fun `realmGet$channel`(): String? {
        return _channel
    }

    override fun `realmGet$city`(): String? {
        return _city
    }

    override fun `realmGet$defaultValues`(): Boolean {
        return _defaultValues
    }

    override fun `realmGet$description`(): String? {
        return _description
    }

    override fun `realmGet$email`(): String? {
        return _email
    }

    override fun `realmGet$emailToConfirm`(): String? {
        return _emailToConfirm
    }

    override fun `realmGet$gallery`(): RealmList<GalleryPicture> {
        return _gallery
    }

    override fun `realmGet$hasPassword`(): Boolean {
        return _hasPassword
    }

    override fun `realmGet$hasSubscription`(): Boolean {
        return _hasSubscription
    }

    override fun `realmGet$id`(): Int {
        return _id
    }

    override fun `realmGet$lastActivity`(): String? {
        return _lastActivity
    }

    override fun `realmGet$localizationAccept`(): Boolean {
        return _localizationAccept
    }

    override fun `realmGet$mobileRegistrationId`(): String? {
        return _mobileRegistrationId
    }

    override fun `realmGet$msisdn`(): String? {
        return _msisdn
    }

    override fun `realmGet$msisdnToConfirm`(): String? {
        return _msisdnToConfirm
    }

    override fun `realmGet$nick`(): String {
        return _nick
    }

    override fun `realmGet$operatorCode`(): String? {
        return _operatorCode
    }

    override fun `realmGet$positionLatitude`(): Double? {
        return _positionLatitude
    }

    override fun `realmGet$positionLongitude`(): Double? {
        return _positionLongitude
    }

    override fun `realmGet$realLatitude`(): Double? {
        return _realLatitude
    }

    override fun `realmGet$realLongitude`(): Double? {
        return _realLongitude
    }

    override fun `realmGet$registrationDate`(): String? {
        return _registrationDate
    }

    override fun `realmGet$registrationParameter`(): String? {
        return _registrationParameter
    }

    override fun `realmGet$sex`(): String {
        return _sex
    }

    override fun `realmGet$subscriptionStatus`(): String? {
        return _subscriptionStatus
    }

    override fun `realmGet$userId`(): String? {
        return _userId
    }

    override fun `realmGet$vipEmoticon`(): Boolean {
        return _vipEmoticon
    }

    override fun `realmGet$vipGallery`(): Boolean {
        return _vipGallery
    }

    override fun `realmGet$vipMap`(): Boolean {
        return _vipMap
    }

    override fun `realmGet$vipPhoto`(): Boolean {
        return _vipPhoto
    }

    override fun `realmGet$waitingCustomAvatar`(): String? {
        return _waitingCustomAvatar
    }

    /**
     * The interface passes String?, but the field is non-null, so the cast throws when given null.
     * The same applies to the additionalInfo, avatar, gallery, nick and sex setters.
     */
    override fun `realmSet$activity`(activity: String?) {
        this._activity = activity as String
    }

    override fun `realmSet$additionalInfo`(additionalInfo: AdditionalInfo?) {
        this._additionalInfo = additionalInfo as AdditionalInfo
    }

    /**
     * Primitive setters like this one take non-null values and assign them directly without any
     * range check. A negative age, for example, is stored as is.
     */
    override fun `realmSet$age`(age: Int) {
        this._age = age
    }

    /**
     * Nullable setters like this one store null as given. Later reads of the property then return
     * null, not the empty-string default.
     */
    override fun `realmSet$availability`(availability: String?) {
        this._availability = availability
    }

    override fun `realmSet$avatar`(avatar: Avatar?) {
        this._avatar = avatar as Avatar
    }

    override fun `realmSet$channel`(channel: String?) {
        this._channel = channel
    }

    override fun `realmSet$city`(city: String?) {
        this._city = city
    }

    override fun `realmSet$defaultValues`(defaultValues: Boolean) {
        this._defaultValues = defaultValues
    }

    override fun `realmSet$description`(description: String?) {
        this._description = description
    }

    override fun `realmSet$email`(email: String?) {
        this._email = email
    }

    override fun `realmSet$emailToConfirm`(emailToConfirm: String?) {
        this._emailToConfirm = emailToConfirm
    }

    /**
     * Only the RealmList type is checked at runtime. The GalleryPicture element type is erased, so
     * the cast does not inspect the list's items.
     */
    override fun `realmSet$gallery`(gallery: RealmList<GalleryPicture>?) {
        this._gallery = gallery as RealmList<GalleryPicture>
    }

    override fun `realmSet$hasPassword`(hasPassword: Boolean) {
        this._hasPassword = hasPassword
    }

    override fun `realmSet$hasSubscription`(hasSubscription: Boolean) {
        this._hasSubscription = hasSubscription
    }

    /**
     * This is the only path that changes the primary key. Neither init nor XML parsing calls it.
     */
    override fun `realmSet$id`(id: Int) {
        this._id = id
    }

    override fun `realmSet$lastActivity`(lastActivity: String?) {
        this._lastActivity = lastActivity
    }

    override fun `realmSet$localizationAccept`(localizationAccept: Boolean) {
        this._localizationAccept = localizationAccept
    }

    override fun `realmSet$mobileRegistrationId`(mobileRegistrationId: String?) {
        this._mobileRegistrationId = mobileRegistrationId
    }

    override fun `realmSet$msisdn`(msisdn: String?) {
        this._msisdn = msisdn
    }

    override fun `realmSet$msisdnToConfirm`(msisdnToConfirm: String?) {
        this._msisdnToConfirm = msisdnToConfirm
    }

    /**
     * A non-null nickname from the secondary constructor reaches here. A null argument would make
     * the cast throw.
     */
    override fun `realmSet$nick`(nick: String?) {
        this._nick = nick as String
    }

    override fun `realmSet$operatorCode`(operatorCode: String?) {
        this._operatorCode = operatorCode
    }

    override fun `realmSet$positionLatitude`(positionLatitude: Double?) {
        this._positionLatitude = positionLatitude
    }

    override fun `realmSet$positionLongitude`(positionLongitude: Double?) {
        this._positionLongitude = positionLongitude
    }

    override fun `realmSet$realLatitude`(realLatitude: Double?) {
        this._realLatitude = realLatitude
    }

    override fun `realmSet$realLongitude`(realLongitude: Double?) {
        this._realLongitude = realLongitude
    }

    override fun `realmSet$registrationDate`(registrationDate: String?) {
        this._registrationDate = registrationDate
    }

    override fun `realmSet$registrationParameter`(registrationParameter: String?) {
        this._registrationParameter = registrationParameter
    }

    /**
     * Any non-null string is accepted here, and the cast throws only on null.
     */
    override fun `realmSet$sex`(sex: String?) {
        this._sex = sex as String
    }

    override fun `realmSet$subscriptionStatus`(subscriptionStatus: String?) {
        this._subscriptionStatus = subscriptionStatus
    }

    override fun `realmSet$userId`(userId: String?) {
        this._userId = userId
    }

    override fun `realmSet$vipEmoticon`(vipEmoticon: Boolean) {
        this._vipEmoticon = vipEmoticon
    }

    override fun `realmSet$vipGallery`(vipGallery: Boolean) {
        this._vipGallery = vipGallery
    }

    override fun `realmSet$vipMap`(vipMap: Boolean) {
        this._vipMap = vipMap
    }

    override fun `realmSet$vipPhoto`(vipPhoto: Boolean) {
        this._vipPhoto = vipPhoto
    }

    /**
     * This is the last accessor. It stores the value as given, null included, matching the
     * optional waitingCustomAvatar element.
     */
    override fun `realmSet$waitingCustomAvatar`(waitingCustomAvatar: String?) {
        this._waitingCustomAvatar = waitingCustomAvatar
    }


}
