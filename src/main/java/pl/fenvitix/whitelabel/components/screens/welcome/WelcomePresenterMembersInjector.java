package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class WelcomePresenterMembersInjector
{
	/**
	 * Assigns the field directly, with no null check, replacing any earlier value.
	 */
	public static void injectSettings(WelcomePresenter instance, EventBus settings)
	{
		instance.appConfig = settings;
	}

	public static void injectDateFormatter(WelcomePresenter instance, org.a.a.e.b_2 dateFormatter)
	{
		instance.dateFormatter = dateFormatter;
	}
}
