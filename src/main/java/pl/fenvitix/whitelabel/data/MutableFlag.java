/*
 * Holds a boolean set at construction; no method here changes it afterwards.
 */
package pl.fenvitix.whitelabel.data;

public class MutableFlag
{
	private boolean active;

	public MutableFlag(boolean active)
	{
		this.active = active;
	}

	public boolean isActive()
	{
		return active;
	}
}
