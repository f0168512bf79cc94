/*
 * Wraps a single realm Message in a final field; the getter returns that same reference.
 */
package pl.fenvitix.whitelabel.data;

import pl.fenvitix.whitelabel.models.realm.Message;

public class MessageHolder
{
	private final Message message;

	public MessageHolder(Message message)
	{
		this.message = message;
	}

	public Message getMessage()
	{
		return message;
	}
}
