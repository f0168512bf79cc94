/*
 * Holds two public, mutable AccessToken fields named first and second; either may be null and
 * nothing is validated.
 */
package pl.fenvitix.whitelabel.data;

/**
 * Data capsule holding two facebook objects
 */
public class FacebookPair
{
	public com.facebook.AccessToken first;
	public com.facebook.AccessToken second;

	public FacebookPair(com.facebook.AccessToken first, com.facebook.AccessToken second)
	{
		this.first = first;
		this.second = second;
	}
}
