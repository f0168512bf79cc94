/*
 * Wraps one UserInfo from the rest models in a final field, set by the constructor and returned by
 * getUserInfo.
 */
package pl.fenvitix.whitelabel.data;

import pl.fenvitix.whitelabel.models.rest.UserInfo;

/**
 * Model object for user info
 */
public class UserInfoHolder
{
	private final UserInfo userInfo;

	public UserInfoHolder(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public UserInfo getUserInfo()
	{
		return userInfo;
	}
}
