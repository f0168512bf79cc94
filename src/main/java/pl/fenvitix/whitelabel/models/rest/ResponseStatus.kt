/*
 * Holds the status string of a ResponseStatus reply, plus the known status and error codes that
 * callers compare it against.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ResponseStatus", strict = false)
data class ResponseStatus(
        @field:Element(name = "status")
        var status: String? = STATUS_UNKNOWN
) {
    companion object {
        const val STATUS_OK = "OK"
        const val STATUS_TEMPORARY_ERROR = "some error"
        const val STATUS_FAILURE = "FAILURE"
        const val STATUS_NOT_FOUND = "NOT_FOUND"
        const val STATUS_INVALID_PARAMS = "INVALID_PARAMS"
        const val STATUS_UNKNOWN = "UNKNOWN"

        const val ERROR_ACCOUNT_NOT_FOUND = "ACCOUNT_NOT_FOUND"
        const val ERROR_ACCOUNT_WITHOUT_MSISDN = "ACCOUNT_WITHOUT_MSISDN"
        const val RECIPIENT_NOT_FOUND = "RECIPIENT_NOT_FOUND"
    }

    /**
     * True only for an exact, case-sensitive match with OK; null, UNKNOWN or any error code gives
     * false.
     */
    val isOk: Boolean
        get() = STATUS_OK == status
}
