package pl.fenvitix.whitelabel.data;

/**
 * Model data holder for text content
 */
public class TextHolder
{
	/**
	 * Fixed at construction; a null text is stored as given.
	 */
	private final String text;

	public TextHolder(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * The same string; the horizontal list image page emits the clicked user's id in it, and the
	 * list presenter reads it under this name to open that profile.
	 */
	public String getUserId()
	{
		return text;
	}
}
