package pl.fenvitix.whitelabel.data;

/**
 * Model data holder for active/enabled state
 */
public class EnabledHolder
{
	/**
	 * Set only at construction and exposed read-only through isEnabled.
	 */
	private final boolean enabled;

	public EnabledHolder(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}
}
