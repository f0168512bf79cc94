package pl.fenvitix.whitelabel.data;

/**
 * Model data holder for visibility
 */
public class VisibilityEvent
{
	/**
	 * Fixed at construction; this flag is the event's only content.
	 */
	private final boolean visible;

	public VisibilityEvent(boolean visible)
	{
		this.visible = visible;
	}
}
