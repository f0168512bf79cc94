/*
 * Builds WelcomePresenter instances for Dagger. Each get() constructs a new presenter and fills it
 * from five providers. The base-class fields are set through LifecycleComponentInjector: scope
 * subscriptions, load subscriptions and the logger. Then the presenter's own appConfig and
 * dateFormatter are set through WelcomePresenterMembersInjector. Every field must be set before
 * the presenter's lifecycle calls begin, because onCreate logs with the formatter.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class WelcomePresenterFactory implements dagger.internal.Factory
{
	/**
	 * Supplies the CompositeSubscription used as the presenter's scope subscriptions.
	 */
	private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

	/**
	 * Supplies the CompositeSubscription that addLoadSubscription fills with the button click
	 * subscriptions.
	 */
	private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

	/**
	 * Supplies the TaggedLogger that onCreate logs through.
	 */
	private final javax.inject.Provider<TaggedLogger> utilsProvider;

	/**
	 * Supplies the EventBus stored in the presenter's appConfig field.
	 */
	private final javax.inject.Provider<EventBus> settingsProvider;

	private final javax.inject.Provider<org.joda.time.format.DateTimeFormatter> dateFormatterProvider;

	@Override
	public Object get()
	{
		// The raw Factory interface makes this return Object; callers that go through create() see
		// it typed as Factory<WelcomePresenter>.
		return createPresenter();
	}

	public WelcomePresenterFactory(
			javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
			javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
			javax.inject.Provider<TaggedLogger> utilsProvider,
			javax.inject.Provider<EventBus> settingsProvider,
			javax.inject.Provider<org.joda.time.format.DateTimeFormatter> dateFormatterProvider)
	{
		this.mainSchedulerProvider = mainSchedulerProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.utilsProvider = utilsProvider;
		this.settingsProvider = settingsProvider;
		this.dateFormatterProvider = dateFormatterProvider;
	}

	public WelcomePresenter createPresenter()
	{
		WelcomePresenter welcomePresenter = new WelcomePresenter();
		// Whether presenters share a CompositeSubscription depends on what the provider returns
		// for each get().
		LifecycleComponentInjector.setScopeSubscriptions(welcomePresenter, mainSchedulerProvider.get());
		LifecycleComponentInjector.setLoadSubscriptions(welcomePresenter, ioSchedulerProvider.get());
		LifecycleComponentInjector.setLogger(welcomePresenter, utilsProvider.get());
		WelcomePresenterMembersInjector.injectSettings(welcomePresenter, settingsProvider.get());
		WelcomePresenterMembersInjector.injectDateFormatter(welcomePresenter, dateFormatterProvider.get());
		return welcomePresenter;
	}

	/**
	 * A static entry point that builds the factory with the same five providers in the same order.
	 */
	public static dagger.internal.Factory<WelcomePresenter> create(
			javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
			javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
			javax.inject.Provider<TaggedLogger> utilsProvider,
			javax.inject.Provider<EventBus> settingsProvider,
			javax.inject.Provider<org.joda.time.format.DateTimeFormatter> dateFormatterProvider)
	{
		return new WelcomePresenterFactory(mainSchedulerProvider, ioSchedulerProvider, utilsProvider, settingsProvider, dateFormatterProvider);
	}
}
