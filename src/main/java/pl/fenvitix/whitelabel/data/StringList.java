/*
 * Holds a string collection in a public final field, keeping the caller's reference.
 */
package pl.fenvitix.whitelabel.data;

import java.util.Collection;

public class StringList
{
	public final Collection<String> values;

	public StringList(Collection<String> values)
	{
		this.values = values;
	}
}
