/*
 * A screen key whose layout is R.layout.screen_welcome. convert turns the parent activity
 * component into a WelcomeComponent with an empty module. WelcomeScreenComponent extends the
 * activity component and declares injection for WelcomeView plus a set of abstract methods under
 * other names. Its default methods implement each parent inject overload and getter by delegating
 * to one of those methods. An implementation therefore supplies only the renamed methods and
 * inject(WelcomeView), and the parent contract is met through the defaults.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.screen_welcome)
public class WelcomeScreen implements Converter<ScopedActivity.ActivityComponent>
{
	@Override
	public Object convert(ScopedActivity.ActivityComponent parent)
	{
		// Each call builds a new module and a new component, so nothing is cached between
		// conversions.
		return WelcomeComponent.builder().activityComponent(parent).welcomeScreenModule(new WelcomeScreenModule()).build();
	}

	/**
	 * An inner, non-static class with no members; creating it inside convert ties it to this
	 * WelcomeScreen instance.
	 */
	public class WelcomeScreenModule
	{

	}

	public interface WelcomeScreenComponent extends ScopedActivity.ActivityComponent
	{
		/**
		 * Not defaulted, so any implementation must provide injection for the view itself.
		 */
		void inject(WelcomeView welcomeView);

		/*
		 * The names WelcomeComponent gives the app component's inject methods and some of the
		 * activity component's getters. Each name of the parent interfaces below leads to the method
		 * of this component.
		 */
		void injectApp(pl.fenvitix.whitelabel.App app);

		void injectLocationService(pl.fenvitix.whitelabel.services.LocationService service);

		void injectGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager activityGalleryViewPager);

		void injectCloudMessagingService(pl.fenvitix.whitelabel.services.CloudMessagingService service);

		void injectMintService(pl.fenvitix.whitelabel.services.MintService service);

		org.joda.time.format.DateTimeFormatter provideEventBus();

		pl.fenvitix.whitelabel.utils.TaggedLogger provideSessionManager();

		pl.fenvitix.whitelabel.preferences.SharedCore provideAnalytics();

		pl.fenvitix.whitelabel.preferences.SharedUser provideTracker();

		io.realm.Realm provideRealm();

		com.bumptech.glide.load.model.Headers provideImageLoader();

		pl.fenvitix.whitelabel.utils.ErrorHandler provideLocationHelper();

		pl.fenvitix.whitelabel.utils.AnalyticsTracker provideSettings();

		/**
		 * Routes the parent interface's inject(App) to injectApp; the same pattern repeats for
		 * every override below.
		 */
		@Override
		default void inject(pl.fenvitix.whitelabel.App app) { injectApp(app); }

		@Override
		default void inject(pl.fenvitix.whitelabel.services.LocationService service) { injectLocationService(service); }

		@Override
		default void inject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager activityGalleryViewPager) { injectGalleryViewPager(activityGalleryViewPager); }

		@Override
		default void inject(pl.fenvitix.whitelabel.services.CloudMessagingService service) { injectCloudMessagingService(service); }

		@Override
		default void inject(pl.fenvitix.whitelabel.services.MintService service) { injectMintService(service); }

		/**
		 * Each getter default returns the matching abstract method's result without any caching or
		 * conversion.
		 */
		@Override
		default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() { return provideEventBus(); }

		@Override
		default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() { return provideSessionManager(); }

		@Override
		default pl.fenvitix.whitelabel.preferences.SharedCore getSharedCore() { return provideAnalytics(); }

		@Override
		default pl.fenvitix.whitelabel.preferences.SharedUser getSharedUser() { return provideTracker(); }

		@Override
		default io.realm.Realm getRealmConfig() { return provideRealm(); }

		@Override
		default com.bumptech.glide.load.model.Headers getHeadersProvider() { return provideImageLoader(); }

		@Override
		default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() { return provideLocationHelper(); }

		@Override
		default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() { return provideSettings(); }
	}
}
