package pl.fenvitix.whitelabel.data;

/**
 * A user received into the list (userId, and the nick to look the user up with); the message box
 * adds a row for that user in its type 4 list.
 */
public class ReceivedEvent
{
	private final String userId;
	private final String userName;

	public ReceivedEvent(String userId, String userName)
	{
		this.userId = userId;
		this.userName = userName;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getUserName()
	{
		return userName;
	}
}
