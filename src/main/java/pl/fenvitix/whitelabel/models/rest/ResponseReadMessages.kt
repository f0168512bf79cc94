/*
 * Collects ArchiveMessage children listed inline under a collection root; with none present the
 * list stays the empty LinkedList.
 */
package pl.fenvitix.whitelabel.models.rest

import java.util.LinkedList

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "collection", strict = false)
class ResponseReadMessages {

    @field:ElementList(inline = true, required = false, entry = "ArchiveMessage")
    var collection: List<ArchiveMessage> = LinkedList()
}
