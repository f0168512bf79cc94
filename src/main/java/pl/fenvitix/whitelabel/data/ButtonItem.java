package pl.fenvitix.whitelabel.data;

import android.view.View;

/**
 * Data for creating button
 */
public class ButtonItem
{
	/**
	 * Each constructor leaves the fields it does not take at their defaults: a null listener, icon
	 * id 0, a null label or label id 0.
	 */
	private View.OnClickListener clickListener;
	private int iconResId;
	private String label;
	private int labelResId;

	/**
	 * Default/basic label text
	 */
	public ButtonItem(String label)
	{
		this.label = label;
	}

	/**
	 * label from resource id
	 */
	public ButtonItem(int labelResId)
	{
		this.labelResId = labelResId;
	}

	/**
	 * label from resource id with an action
	 */
	public ButtonItem(int labelResId, int iconResId, View.OnClickListener clickListener)
	{
		this.labelResId = labelResId;
		this.iconResId = iconResId;
		this.clickListener = clickListener;
	}

	/**
	 * label with an action
	 */
	public ButtonItem(String label, int iconResId, View.OnClickListener clickListener)
	{
		this.label = label;
		this.iconResId = iconResId;
		this.clickListener = clickListener;
	}

	/**
	 * Returns 0 when the item was built from a String label.
	 */
	public int getLabelResId()
	{
		return labelResId;
	}

	public String getLabel()
	{
		return label;
	}

	public int getIconResId()
	{
		return iconResId;
	}

	public View.OnClickListener getClickListener()
	{
		return clickListener;
	}
}
