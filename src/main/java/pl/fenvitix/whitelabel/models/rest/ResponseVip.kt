/*
 * Matches a vector root and, declaring no fields, ignores all content.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Root

@Root(name = "vector", strict = false)
class ResponseVip {
}
