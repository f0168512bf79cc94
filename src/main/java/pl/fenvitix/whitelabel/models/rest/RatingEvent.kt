/*
 * Lists the two event kinds that a rating can be sent for.
 */
package pl.fenvitix.whitelabel.models.rest

enum class RatingEvent {
    PROFILE_MAP,
    PICTURE_VIEW;
}
