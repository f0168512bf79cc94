package pl.fenvitix.whitelabel.data;

public class TitleHolder
{
	/**
	 * Set only by the constructor; a null title is stored as given.
	 */
	private String title;

	public TitleHolder(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * The same string; PokeMatchingDialog emits the poked user's id in it, and readers use this
	 * name.
	 */
	public String getUserId()
	{
		return title;
	}
}
