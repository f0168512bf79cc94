/*
 * Public, mutable selection data: one index, option labels and picked indices, none validated.
 */
package pl.fenvitix.whitelabel.data;

public class SelectionState
{
	public int selectedIndex;
	public String[] options;
	public int[] selectedIndices;

	public SelectionState(int selectedIndices, String[] options, int[] selected)
	{
		// The first int parameter fills selectedIndex; the array parameter fills selectedIndices.
		this.selectedIndex = selectedIndices;
		this.options = options;
		this.selectedIndices = selected;
	}
}
