package pl.fenvitix.whitelabel.data;

/**
 * Data capsule holding two facebook objects
 */
public class FacebookPair
{
	/**
	 * Public and reassignable fields; the constructor accepts nulls without checking.
	 */
	public com.facebook.a_2 first;
	public com.facebook.a_2 second;

	public FacebookPair(com.facebook.a_2 first, com.facebook.a_2 second)
	{
		this.first = first;
		this.second = second;
	}
}
