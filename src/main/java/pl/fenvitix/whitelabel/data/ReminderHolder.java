/*
 * Wraps one realm Reminder; the reference is final and getReminder hands it back as is.
 */
package pl.fenvitix.whitelabel.data;

import pl.fenvitix.whitelabel.models.realm.Reminder;

public class ReminderHolder
{
	private final Reminder reminder;

	public ReminderHolder(Reminder reminder)
	{
		this.reminder = reminder;
	}

	public Reminder getReminder()
	{
		return reminder;
	}
}
