/*
 * Parses TokenInfo, where only token is required, and classifies subscription status strings
 * through two companion checks against the listed constants.
 */
package pl.fenvitix.whitelabel.models.rest

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "TokenInfo", strict = false)
data class ResponseTokenInfo(
        @field:Element(required =false)
        var msisdn: String? = null,
        @field:Element(required =false)
        var profileCompleted: Boolean = false,
        @field:Element(required =false)
        var subscriptionStatus: String? = null,
        @field:Element
        var token: String? = null
) {
    companion object {
        const val SUBSCRIPTION_NOT_REGISTERED = "SUBSCRIPTION_NOT_REGISTERED"
        const val ACTIVE = "ACTIVE"
        const val SUBSCRIPTION_NOT_COMPLETED = "SUBSCRIPTION_NOT_COMPLETED"
        const val SUBSCRIPTION_NOT_PAYED = "SUBSCRIPTION_NOT_PAYED"
        const val HALF_ACTIVE = "HALF_ACTIVE"
        const val NOT_REGISTERED = "NOT_REGISTERED"


        /**
         * Accepts only ACTIVE and HALF_ACTIVE; null or any other string, such as
         * SUBSCRIPTION_NOT_PAYED, gives false.
         */
        fun isSubscriptionOk(subscriptionStatus: String?): Boolean {
            return ACTIVE == subscriptionStatus || ResponseTokenInfo.HALF_ACTIVE == subscriptionStatus

        }

        /**
         * Broader than isSubscriptionOk: also true for SUBSCRIPTION_NOT_REGISTERED,
         * SUBSCRIPTION_NOT_PAYED and SUBSCRIPTION_NOT_COMPLETED, but false for NOT_REGISTERED,
         * null or unknown values.
         */
        fun isRegistered(subscriptionStatus: String?): Boolean {
            return (ACTIVE == subscriptionStatus) || (HALF_ACTIVE == subscriptionStatus) ||
                    (SUBSCRIPTION_NOT_REGISTERED == subscriptionStatus) || (SUBSCRIPTION_NOT_PAYED == subscriptionStatus) ||
                    (SUBSCRIPTION_NOT_COMPLETED == subscriptionStatus)
        }


    }
}
