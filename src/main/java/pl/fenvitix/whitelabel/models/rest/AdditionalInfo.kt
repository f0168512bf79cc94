/*
 * Profile details that are both persisted in Realm and mapped to XML by Simple XML. Every field
 * defaults to empty, so partial responses still produce an object. Expected relations are kept as
 * a RealmList of ExpectedRelation wrappers rather than plain strings.
 */
package pl.fenvitix.whitelabel.models.rest

import io.realm.RealmList
import io.realm.RealmObject
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false lets deserialization skip XML elements that have no matching field here.
 */
@Root(strict = false)
open class AdditionalInfo() : RealmObject() {

    @field:Element(name = "zodiacSign", required = false)
    var zodiacSign = ""

    @field:ElementList(name = "Relations", required = false)
    open var expectedRelations: RealmList<ExpectedRelation> = RealmList()

    /**
     * The XML element is named relationStatus while the property is maritalStatus, so renaming the
     * element breaks the mapping.
     */
    @field:Element(name = "relationStatus", required = false)
    var maritalStatus = ""

    @field:Element(name = "eyeColor", required = false)
    var eyeColor = ""

    @field:Element(name = "hairColor", required = false)
    var hairColor = ""

    @field:Element(required = false)
    open var description = ""

    constructor(description: String, zodiacSign: String, expectedRelations: Collection<String>, maritalStatus: String, eyeColor: String, hairColor: String) : this() {
        this.description = description
        this.zodiacSign = zodiacSign
        // Each input string becomes a new ExpectedRelation, appended in iteration order;
        // duplicates are kept, and an empty collection leaves the list empty.
        expectedRelations.forEach { this.expectedRelations.add(ExpectedRelation(it)) }
        this.maritalStatus = maritalStatus
        this.eyeColor = eyeColor
        this.hairColor = hairColor
    }
}
