/*
 * Static setters assigning a WelcomeView's logger and presenter fields; arguments are stored as
 * given, with no checks.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class WelcomeViewMembersInjector
{
	public static void injectUtils(WelcomeView instance, TaggedLogger logger)
	{
		instance.logger = logger;
	}

	public static void injectPresenter(WelcomeView instance, WelcomePresenter presenter)
	{
		instance.presenter = presenter;
	}
}
