/*
 * XML model of a message archive, holding the recipient's nick and that conversation's messages.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.util.LinkedList

@Root(name = "Archive", strict = false)
class Archive {

    @field:Element(name = "recipientNick", required = false)
    var recipientNick = ""

    /**
     * inline = true means message elements sit directly under Archive; when none are present the
     * empty default list remains.
     */
    @field:ElementList(name = "Messages", inline = true, required = false)
    var messages: List<ArchiveMessage> = LinkedList()
}
