/*
 * Stores user search criteria both as a Realm object and as a Simple XML SearchCriteria body. Only
 * fields marked @Element are sent, while showExtendedForm, city and the useFilter flags just drive
 * the form. resetToDefault fills the criteria from a profile, and simpleCopy builds the copy to
 * send, keeping extended filters only when their flags are on.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data class used for searching users
 *
 * @see RequestSearch.RequestSearch constructor to check default initialization values
 */
@Root(name = "SearchCriteria")
open class RequestSearch: RealmObject {

    companion object {
        const val MIN_AGE = 11
        const val MAX_AGE = 99
        /**
         * Half-width of the age window that resetToDefault centres on the profile's age.
         */
        const val DEFAULT_AGE_RANGE = 15
    }

    @PrimaryKey
    var id: Int

    /** INPUT FORM **/
    @field:Element(required = false, name = "nick")
    var pattern: String?

    @field:Element(required = false)
    var sex: String?

    @field:Element(required = false)
    var minAge: Int?

    @field:Element(required = false)
    var maxAge: Int?

    @field:Element(required = false)
    var radius: String?

    @field:Element(required = false)
    var cityLatitude: Double?

    @field:Element(required = false)
    var cityLongitude: Double?

    @field:Element(required = false)
    var onlyWithPicture: Boolean

    @field:Element(required = false)
    var onlyNewUsers: Boolean

    /**
     * Gates simpleCopy: when false, no extended filter reaches the copy, and neither does
     * onlyNewUsers or onlyWithPicture.
     */
    var showExtendedForm: Boolean

    var city: String?
    /** EXTENDED INPUT FORM **/

    var useFilterEyesColor: Boolean

    @field:Element(required = false)
    var eyeColor: String?

    var useFilterHairColor: Boolean

    @field:Element(required = false)
    var hairColor: String?

    var useFilterRelationship: Boolean

    @field:Element(required = false)
    var relationshipStatus: String?

    var useFilterExpectedRelation: Boolean

    @field:Element(required = false)
    var expectedRelation: String?

    var useFilterZodiac: Boolean

    @field:Element(required = false)
    var zodiacSign: String?


    constructor() {
        id = 1
        pattern = null
        sex = null
        minAge = null
        maxAge = null
        radius = null
        cityLatitude = null
        cityLongitude = null
        onlyWithPicture = false
        onlyNewUsers = false
        showExtendedForm = false
        city = null

        useFilterEyesColor = false
        eyeColor = null

        useFilterHairColor = false
        hairColor = null

        useFilterRelationship = false
        relationshipStatus = null

        useFilterExpectedRelation = false
        expectedRelation = null

        useFilterZodiac = false
        zodiacSign = null
    }

    constructor(sex: String) : this() {
        this.sex = sex
    }

    constructor(sex: String?,
                minAge: Int?,
                maxAge: Int?,
                radius: String?,
                cityLatitude: Double?,
                cityLongitude: Double?,
                pattern: String?) : this() {
        this.pattern = pattern
        this.sex = sex
        this.minAge = minAge
        this.maxAge = maxAge
        this.radius = radius
        this.cityLatitude = cityLatitude
        this.cityLongitude = cityLongitude
    }

    fun resetToDefault(myProfile: MyProfile, defaultRadius: String) {

        // With defaultValues set, sex is left unfiltered; otherwise the opposite sex is searched,
        // and any profile sex other than FEMALE maps to FEMALE.
        sex = if (myProfile.defaultValues) null else if ("FEMALE" == myProfile.sex) "MALE" else "FEMALE"
        radius = defaultRadius

        city = myProfile.city
        cityLatitude = myProfile.positionLatitude
        cityLongitude = myProfile.positionLongitude

        // Example: age 40 gives minAge 25, since 40 > 26; age 20 gives MIN_AGE, which is 11.
        minAge = if (myProfile.age > MIN_AGE + DEFAULT_AGE_RANGE) myProfile.age - DEFAULT_AGE_RANGE else MIN_AGE
        // Example: age 40 gives maxAge 55, since 40 < 84; age 90 gives MAX_AGE, which is 99.
        maxAge = if (myProfile.age < MAX_AGE - DEFAULT_AGE_RANGE) myProfile.age + DEFAULT_AGE_RANGE else MAX_AGE
    }

    /**
     * Returns a new object with id 1 and the basic fields; city and all form flags stay at their
     * defaults.
     */
    fun simpleCopy(): RequestSearch {
        val search = RequestSearch(sex, minAge, maxAge, radius, cityLatitude, cityLongitude, pattern)

        if (showExtendedForm) {
            // Each extended value is copied only when its useFilter flag is on, so unused filters
            // stay null and are left out of the XML.
            if (useFilterExpectedRelation) search.expectedRelation = expectedRelation
            if (useFilterHairColor) search.hairColor = hairColor
            if (useFilterEyesColor) search.eyeColor = eyeColor
            if (useFilterRelationship) search.relationshipStatus = relationshipStatus
            if (useFilterZodiac) search.zodiacSign = zodiacSign

            search.onlyNewUsers = onlyNewUsers
            search.onlyWithPicture = onlyWithPicture
        }
        return search
    }
}
