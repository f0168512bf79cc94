/*
 * Wraps a UserInfo list; users is a var, so the whole list can be replaced.
 */
package pl.fenvitix.whitelabel.models.data

import pl.fenvitix.whitelabel.models.rest.UserInfo

data class UserInfoContainer(var users: List<UserInfo>)
