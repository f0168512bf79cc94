package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new WelcomePresenter per request, pulling each dependency from its provider at that
 * moment.
 */
public final class WelcomePresenterFactory implements b.a.b_2
{
	private final javax.a.a_2<j.j.b_2> mainSchedulerProvider;

	private final javax.a.a_2<j.j.b_2> ioSchedulerProvider;

	private final javax.a.a_2<TaggedLogger> utilsProvider;

	private final javax.a.a_2<EventBus> settingsProvider;

	private final javax.a.a_2<org.a.a.e.b_2> dateFormatterProvider;

	@Override
	public Object a()
	{
		// Delegates to createPresenter, so both paths produce identically wired presenters.
		return createPresenter();
	}

	public WelcomePresenterFactory(
			javax.a.a_2<j.j.b_2> mainSchedulerProvider,
			javax.a.a_2<j.j.b_2> ioSchedulerProvider,
			javax.a.a_2<TaggedLogger> utilsProvider,
			javax.a.a_2<EventBus> settingsProvider,
			javax.a.a_2<org.a.a.e.b_2> dateFormatterProvider)
	{
		this.mainSchedulerProvider = mainSchedulerProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.utilsProvider = utilsProvider;
		this.settingsProvider = settingsProvider;
		this.dateFormatterProvider = dateFormatterProvider;
	}

	/**
	 * Every call returns a fresh presenter and asks every provider again; the shared lifecycle
	 * fields are set before the presenter's own fields.
	 */
	public WelcomePresenter createPresenter()
	{
		WelcomePresenter welcomePresenter = new WelcomePresenter();
		LifecycleComponentInjector.setScopeSubscriptions(welcomePresenter, mainSchedulerProvider.a());
		LifecycleComponentInjector.setLoadSubscriptions(welcomePresenter, ioSchedulerProvider.a());
		LifecycleComponentInjector.setLogger(welcomePresenter, utilsProvider.a());
		WelcomePresenterMembersInjector.injectSettings(welcomePresenter, settingsProvider.a());
		WelcomePresenterMembersInjector.injectDateFormatter(welcomePresenter, dateFormatterProvider.a());
		return welcomePresenter;
	}

	/**
	 * Static entry point; equivalent to calling the constructor with the same five providers.
	 */
	public static b.a.b_2<WelcomePresenter> create(
			javax.a.a_2<j.j.b_2> mainSchedulerProvider,
			javax.a.a_2<j.j.b_2> ioSchedulerProvider,
			javax.a.a_2<TaggedLogger> utilsProvider,
			javax.a.a_2<EventBus> settingsProvider,
			javax.a.a_2<org.a.a.e.b_2> dateFormatterProvider)
	{
		return new WelcomePresenterFactory(mainSchedulerProvider, ioSchedulerProvider, utilsProvider, settingsProvider, dateFormatterProvider);
	}
}
