/*
 * Simple XML model of a ResponseStatus reply with a status string and an optional messageId; isOk
 * turns the status into a boolean.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data Model for Messages Response
 * @param status: Api response status
 */

@Root(name = "ResponseStatus", strict = false)
data class ResponseMessageStatus(
    @field:Element(name = "status") var status: String? = STATUS_UNKNOWN,
    @field:Element(name = "messageId", required = false) var messageId: Long = 0) {

    /**
     * True only when status is exactly "OK"; null, UNKNOWN or any other string gives false.
     */
    val isOk: Boolean
        get() = STATUS_OK == status

    companion object {

        /**
         * Default for status, so a freshly built instance reports isOk as false.
         */
        const val STATUS_UNKNOWN = "UNKNOWN"
        const val STATUS_TEMPORARY_ERROR = "some error"
        const val STATUS_INVALID_PARAMS = "INVALID_PARAMS"
        const val STATUS_OK = "OK"
        const val STATUS_FAILURE = "FAILURE"
        const val STATUS_NOT_FOUND = "NOT_FOUND"
        const val RECIPIENT_NOT_FOUND = "RECIPIENT_NOT_FOUND"
        const val ERROR_ACCOUNT_NOT_FOUND = "ACCOUNT_NOT_FOUND"
        const val ERROR_ACCOUNT_WITHOUT_MSISDN = "ACCOUNT_WITHOUT_MSISDN"
    }
}
