package pl.fenvitix.whitelabel.data;

/**
 * A poke received through push messaging: the sender's user id and nick. MainActivityPresenter
 * shows it in a snackbar whose action pokes the sender back.
 */
public class PokeHolder
{
	/**
	 * Fixed at construction, as given in the push message.
	 */
	private final String id;
	private final String nick;

	public PokeHolder(String id, String nick)
	{
		this.id = id;
		this.nick = nick;
	}

	public String getId()
	{
		return id;
	}
}
