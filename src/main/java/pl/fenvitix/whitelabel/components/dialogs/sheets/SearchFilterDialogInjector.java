/*
 * Static setters assign SearchFilterDialog's package-private @Inject fields directly, one setter
 * per dependency. Every other method is an alias that delegates to those five setters, so each
 * field is assigned in exactly one place, and changing a setter changes every alias for it.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class SearchFilterDialogInjector {

	/**
	 * Writes the field directly, which works only while this class shares the dialog's package and
	 * the fields stay package-private.
	 */
	public static void setSubscriptions(SearchFilterDialog target, rx.subscriptions.CompositeSubscription value) {
		target.subscriptions = value;
	}

	public static void setTracker(SearchFilterDialog target, AnalyticsTracker value) {
		target.tracker = value;
	}

	public static void setSearchApi(SearchFilterDialog target, ApiService value) {
		target.searchApi = value;
	}

	public static void setEventBus(SearchFilterDialog target, EventBus value) {
		target.eventBus = value;
	}

	public static void setActivityHolder(SearchFilterDialog target, ActivityHolder value) {
		target.activityHolder = value;
	}

	// Other names the generated components use for the setters above.
	public static void injectApiService(SearchFilterDialog target, ApiService value) {
		setSearchApi(target, value);
	}
	public static void injectEventBus(SearchFilterDialog target, EventBus value) {
		setEventBus(target, value);
	}
	/**
	 * Sets the subscriptions field, as setScheduler and setMainScheduler also do.
	 */
	public static void injectScheduler(SearchFilterDialog target, rx.subscriptions.CompositeSubscription value) {
		setSubscriptions(target, value);
	}
	public static void injectTracker(SearchFilterDialog target, AnalyticsTracker value) {
		setTracker(target, value);
	}
	public static void setAnalytics(SearchFilterDialog target, AnalyticsTracker value) {
		setTracker(target, value);
	}
	public static void setAnalyticsTracker(SearchFilterDialog target, AnalyticsTracker value) {
		setTracker(target, value);
	}
	public static void setApiService(SearchFilterDialog target, ApiService value) {
		setSearchApi(target, value);
	}
	public static void setMainScheduler(SearchFilterDialog target, rx.subscriptions.CompositeSubscription value) {
		setSubscriptions(target, value);
	}
	public static void setNavigator(SearchFilterDialog target, ActivityHolder value) {
		setActivityHolder(target, value);
	}
	public static void setScheduler(SearchFilterDialog target, rx.subscriptions.CompositeSubscription value) {
		setSubscriptions(target, value);
	}
	/**
	 * Assigns activityHolder, the same as setNavigator and injectActivityHolder.
	 */
	public static void injectPresenter(SearchFilterDialog target, ActivityHolder value) {
		setActivityHolder(target, value);
	}
	/**
	 * Assigns searchApi, as do setApiService, injectApiService and setAccountService.
	 */
	public static void setDatabaseHelper(SearchFilterDialog target, ApiService value) {
		setSearchApi(target, value);
	}
	public static void setSecondEventBus(SearchFilterDialog target, EventBus value) {
		setEventBus(target, value);
	}
	public static void setAccountService(SearchFilterDialog target, ApiService value) {
		setSearchApi(target, value);
	}

	public static void injectActivityHolder(SearchFilterDialog target, ActivityHolder value) {

	
	setActivityHolder(target, value);

	}

	/**
	 * Reaches setSubscriptions through setMainScheduler, one alias calling another.
	 */
	public static void injectMainScheduler(SearchFilterDialog target, rx.subscriptions.CompositeSubscription value) {

	
	setMainScheduler(target, value);

	}
}
