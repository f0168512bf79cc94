package pl.fenvitix.whitelabel.data;

/**
 * Model object holding toggle enabled
 */
public class ToggleEvent
{
	/**
	 * Fixed at construction; this flag is the event's only content.
	 */
	private final boolean enabled;

	public ToggleEvent(boolean enabled)
	{
		this.enabled = enabled;
	}
}
