/*
 * Pairs a realm Message with a text string. The class also carries static logging methods that
 * have nothing to do with its instance data.
 */
package pl.fenvitix.whitelabel.data;

import pl.fenvitix.whitelabel.models.realm.Message;

public class MessageTextHolder
{
	private final Message message;
	/**
	 * Not final, yet no method here reassigns it after construction.
	 */
	private String text;

	public MessageTextHolder(Message message, String text)
	{
		this.message = message;
		this.text = text;
	}

	public Message getMessage()
	{
		return message;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * The sender of the held message.
	 */
	public String getSenderId()
	{
		// Reads through to the held message, so a holder built with a null message fails here.
		return message.getSenderId();
	}

	// The chat presenters log through this class; each forwards to Logger.
	public static void log(Object obj, String text)
	{
		pl.fenvitix.whitelabel.utils.Logger.log(obj, text);
	}

	public static void log(Object obj, String text, Throwable throwable)
	{
		pl.fenvitix.whitelabel.utils.Logger.log(obj, text, throwable);
	}

	/**
	 * Maps to Logger.debug, not to one of the log overloads.
	 */
	public static void logDebug(Object obj, String text)
	{
		pl.fenvitix.whitelabel.utils.Logger.debug(obj, text);
	}

	public static void logError(Object obj, String text, Throwable throwable)
	{
		pl.fenvitix.whitelabel.utils.Logger.logError(obj, text, throwable);
	}
}
