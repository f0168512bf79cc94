/*
 * An immutable pair of a text string and an int count, unchecked.
 */
package pl.fenvitix.whitelabel.data;

public class CountedText
{
	public final String text;
	public final int count;

	public CountedText(String text, int count)
	{
		this.text = text;
		this.count = count;
	}
}
