/*
 * Models an XML archive request, rooted at "ArchiveRequest", that carries an interlocutor id and a
 * "since"/"to" range kept as plain strings.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ArchiveRequest")
data class RequestArchive(
    @field:Element(name = "interlocutorId")
    val interlocutorId: String,
    @field:Element(name = "since")
    val since: String,
    @field:Element(name = "to")
    val to: String
)
