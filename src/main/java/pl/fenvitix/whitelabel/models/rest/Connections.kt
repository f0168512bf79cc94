/*
 * Wrapper for a Connections response whose inline Connection elements are collected into a list,
 * which stays empty when none are present.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.util.LinkedList

@Root(name = "Connections", strict = false)
class Connections {

    @field:ElementList(name = "Connection", inline = true, required = false)
    var connection: List<Connection> = LinkedList()
}
