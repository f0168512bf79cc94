/*
 * Wraps one Android Location in a final field, set once by the constructor and returned unchanged
 * by the getter.
 */
package pl.fenvitix.whitelabel.data;

import android.location.Location;

/**
 * Data holder for location
 */
public class LocationHolder
{
	private final Location location;

	public LocationHolder(Location location)
	{
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}
}
