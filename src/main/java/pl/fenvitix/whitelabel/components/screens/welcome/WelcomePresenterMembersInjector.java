/*
 * Static setters that assign WelcomePresenter's package-private appConfig and dateFormatter
 * fields; WelcomePresenterFactory calls both right after construction.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class WelcomePresenterMembersInjector
{
	public static void injectSettings(WelcomePresenter instance, EventBus settings)
	{
		instance.appConfig = settings;
	}

	public static void injectDateFormatter(WelcomePresenter instance, org.joda.time.format.DateTimeFormatter dateFormatter)
	{
		instance.dateFormatter = dateFormatter;
	}
}
