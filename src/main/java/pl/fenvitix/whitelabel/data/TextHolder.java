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
}
