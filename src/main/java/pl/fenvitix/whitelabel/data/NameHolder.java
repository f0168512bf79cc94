package pl.fenvitix.whitelabel.data;

/**
 * Data holding a name
 */
public class NameHolder
{
	/**
	 * Fixed at construction; a null name is stored as given.
	 */
	private final String name;

	public NameHolder(String name)
	{
		this.name = name;
	}
}
