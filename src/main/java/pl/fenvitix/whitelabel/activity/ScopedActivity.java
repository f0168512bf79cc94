/*
 * Gives each activity instance its own dependency scope, installs Flow navigation and hands
 * lifecycle, result and back events to a delegate that the subclass supplies. Subclasses provide
 * the first Flow key and key changer, a second scope built on the activity scope, a setup hook and
 * the delegate. onCreate calls them in a fixed order. startTime, scope, parentScope and delegate
 * are the state shared across callbacks, and getSystemService reads the two scope fields on every
 * lookup.
 */
package pl.fenvitix.whitelabel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.GsonParcelableWrapper;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.adapters.ViewResetter;
import pl.fenvitix.whitelabel.utils.Log2;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public abstract class ScopedActivity extends AppCompatActivity {
	/**
	 * Bundle key for startTime. The class-name prefix makes a clash with other keys written to the
	 * same bundle unlikely.
	 */
	private static final String STATE_KEY = ScopedActivity.class.getName() + "time_state";
	/**
	 * -1 means not yet set. onCreate replaces it with the restored value or the current time in
	 * milliseconds, and nothing changes it after that.
	 */
	private long startTime = -1;

	/**
	 * Child of the application context's scope. It holds the BundleServiceRunner and the
	 * ActivityComponent under this activity's scope name.
	 */
	private mortar.MortarScope scope;
	/**
	 * Scope returned by createScope. It is null until that call in onCreate.
	 */
	private mortar.MortarScope parentScope;

	/**
	 * Set as the last step of onCreate. The forwarding callbacks below call it without a null
	 * check, so they rely on onCreate having completed.
	 */
	private BaseActivity delegate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The start time is part of the scope name, so it is kept across recreation
		if (savedInstanceState != null) {
			startTime = savedInstanceState.getLong(STATE_KEY, -1);
		}

		// This also covers a saved bundle without the key, where getLong returns the -1 default.
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		}

		Log2.info(getScopeName(), "onCreate");

		// A scope with this name still exists after recreation and is reused. A fresh start time
		// gives a name nothing matches yet, so a new scope is built.
		scope = mortar.MortarScope.findChild(getApplicationContext(), getScopeName());
		if (scope == null) {
			Log2.info(getScopeName(), "Scope created for " + getScopeName());

			// The component is built from the application's component plus a new ActivityModule.
			// It is registered under ServiceLocator.serviceName next to a new BundleServiceRunner.
			ActivityComponent component = ActivityComponentImpl.builder()
					.appComponent(ServiceLocator.getService(getApplicationContext()))
					.activityModule(new ActivityModule())
					.build();
			scope = mortar.MortarScope.buildChild(getApplicationContext())
					.withService(mortar.bundler.BundleServiceRunner.SERVICE_NAME, new mortar.bundler.BundleServiceRunner())
					.withService(ServiceLocator.serviceName, component).build(getScopeName());
		}

		// This must follow the scope assignment, because the runner is found through this
		// activity's getSystemService, which searches scope. It then hands savedInstanceState to
		// the bundlers registered with it.
		mortar.bundler.BundleServiceRunner.getBundleServiceRunner(this).onCreate(savedInstanceState);

		ActivityComponent component = ServiceLocator.getService(this);
		// ScopedActivityInjector fills presenter here, which setActivityRef two steps later needs.
		component.inject(this);

		// While parentScope is still null, lookups made inside createScope resolve through scope
		// only. After this assignment, the returned scope's services win.
		parentScope = createScope(scope);
		presenter.setActivityRef(this);

		// This runs after parentScope is set, so the subclass sees its own scope's services, as
		// GalleryActivity does when it reads a GalleryComponent.
		initialize(savedInstanceState);

		delegate = createDelegate();
	}

	private String getScopeName() {
		// Example: GalleryActivity started at time 1000 gives
		// pl.fenvitix.whitelabel.activity.gallery.GalleryActivity1000. Two instances started in
		// different milliseconds get different scopes.
		return getClass().getName() + startTime;
	}

	/**
	 * Called once from onCreate with the activity scope. The scope it returns is searched first by
	 * getSystemService and is destroyed in onDestroy when the activity finishes.
	 */
	protected abstract mortar.MortarScope createScope(mortar.MortarScope parent);

	/**
	 * Supplies Flow's default key, used when there is no saved history. It is called from
	 * attachBaseContext, before onCreate, so injected fields are still unset.
	 */
	protected abstract Object createModule();

	/**
	 * Subclass setup hook, run in onCreate after injection and createScope but before
	 * createDelegate.
	 */
	protected abstract void initialize(Bundle savedInstanceState);

	/**
	 * Supplies the KeyChanger that the Flow dispatcher uses to change screens. Like createModule,
	 * it is called before onCreate.
	 */
	protected abstract flow.KeyChanger createModules();

	@Override
	protected void attachBaseContext(Context newBase) {
		// super.attachBaseContext receives Flow's wrapping context, so later context lookups pass
		// through Flow. Keys are saved and restored as JSON with Gson through
		// GsonParcelableWrapper.
		Context router = flow.Flow.configure(newBase, this)
				.addServicesFactory(new ViewResetter())
				.defaultKey(createModule())
				.dispatcher(flow.KeyDispatcher
						.configure(this, createModules())
						.build())
				.keyParceler(new GsonParcelableWrapper(new com.google.gson.Gson()))
				.install();
		super.attachBaseContext(router);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		delegate.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The bundle service runner and then the delegate add their own state to the same bundle
		// after startTime.
		outState.putLong(STATE_KEY, startTime);
		mortar.bundler.BundleServiceRunner.getBundleServiceRunner(this).onSaveInstanceState(outState);
		delegate.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Flow handles the intent first, then the delegate sees it.
		flow.Flow.onNewIntent(intent, this);
		delegate.onNewIntent(intent);
	}

	public abstract BaseActivity createDelegate();

	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause report activation to the app-events logger, and start and stop report
		// to the analytics tracker. Each of these four callbacks also calls one delegate method.
		com.facebook.appevents.AppEventsLogger.activateApp(this);
		delegate.showLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.facebook.appevents.AppEventsLogger.deactivateApp(this);
		delegate.hideLoading();
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) this).reportActivityStart(this);
		delegate.notifyBackPressed();
	}

	@Override
	public void onBackPressed() {
		// A true result means the delegate consumed the press. Otherwise the platform default
		// runs.
		if (delegate.handleBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) this).reportActivityStop(this);
		delegate.notifyDataChanged();
	}

	@Override
	protected void onDestroy() {
		// These two steps run on every destroy, including configuration changes, and before any
		// scope is torn down.
		delegate.notifyNavigateUp();
		presenter.setActivityRef(null);

		// Only a finishing activity ends its scopes. One destroyed for a configuration change
		// (a turned screen) is recreated under the same scope name and takes them over.
		if (isFinishing()) {
			// Looking the scope up again by name returns null once it no longer exists under that
			// name, and then nothing is destroyed.
			mortar.MortarScope activityScope = mortar.MortarScope.findChild(getApplicationContext(), getScopeName());
			if (activityScope != null) {
				activityScope.destroy();
			}

			// When createScope built this scope under scope, as GalleryActivity does, destroying
			// activityScope has already destroyed it with its children. isDestroyed then skips a
			// second destroy.
			if (parentScope != null && !parentScope.isDestroyed()) {
				parentScope.destroy();
			}

			Log2.info(getScopeName(), "Scope destroyed for " + getScopeName());
		}
		super.onDestroy();
	}

	// Services of the scope built by the subclass take precedence over the activity scope
	@Override
	public Object getSystemService(String name) {
		// Before the activity is attached to its application, for example during
		// attachBaseContext, scope lookups are skipped.
		if (getApplication() == null) {
			return super.getSystemService(name);
		}

		Object service = null;

		// Example: for ServiceLocator.serviceName, a GalleryActivity gets its GalleryComponent
		// from parentScope rather than the ActivityComponent in scope. A name that neither scope
		// holds, or one mapped to null, falls through to the platform.
		if (parentScope != null && parentScope.hasService(name)) {
			service = parentScope.getService(name);
		} else if (scope != null && scope.hasService(name)) {
			service = scope.getService(name);
		}

		return service == null ? super.getSystemService(name) : service;
	}

	/**
	 * Filled during component.inject(this). It is given this activity via setActivityRef in
	 * onCreate, and null in onDestroy.
	 */
	protected ActivityHolder presenter;

	/**
	 * Component of the activity scope, built in onCreate and extended by subclass components such
	 * as GalleryComponent. Its inject methods take the dialogs, sheets and ScreenTransition that
	 * draw on this scope.
	 */
	public interface ActivityComponent extends App.AppComponent {

		void inject(ScopedActivity target);

		void inject(ConversationSheetDialog target);

		void inject(MenuSheetDialog target);

		void inject(SearchFilterDialog target);

		void inject(PokeOutDialogPresenter target);

		void inject(PokeMatchingDialog target);

		void inject(RestorePasswordDialog target);

		void inject(SetPasswordDialog target);

		void inject(AcceptTermsDialog target);

		void inject(ScreenTransition target);

		// Alias rings as in App.AppComponent: a call to any name reaches the one a component implements.
		default rx.subscriptions.CompositeSubscription getRetrofitScheduler() { return appRetrofitScheduler(); }
		default rx.subscriptions.CompositeSubscription appRetrofitScheduler() { return retrofitScheduler(); }
		default rx.subscriptions.CompositeSubscription retrofitScheduler() { return getRetrofitScheduler(); }

		default rx.subscriptions.CompositeSubscription getMainScheduler() { return authRetrofitScheduler(); }
		default rx.subscriptions.CompositeSubscription authRetrofitScheduler() { return mainScheduler(); }
		default rx.subscriptions.CompositeSubscription mainScheduler() { return getMainScheduler(); }

		default ScreenFactory getScreenUtils() { return getScreenFactory(); }
		default ScreenFactory getScreenFactory() { return provideSessionHolder(); }
		default ScreenFactory provideSessionHolder() { return screenFactory(); }
		default ScreenFactory screenFactory() { return screenUtils(); }
		default ScreenFactory screenUtils() { return getScreenUtils(); }

		default ActivityHolder getPresenter() { return activityHolder(); }
		default ActivityHolder activityHolder() { return getActivity(); }
		default ActivityHolder getActivity() { return getActivityHolder(); }
		default ActivityHolder getActivityHolder() { return provideActivityHolder(); }
		default ActivityHolder provideActivityHolder() { return getPresenter(); }

		default TreeNavigator getNavigator() { return getTreeNavigator(); }
		default TreeNavigator getTreeNavigator() { return getNavigator(); }

		default ScreenTransition.TransitionState getAuthComponent() { return getState(); }
		default ScreenTransition.TransitionState getState() { return getTransitionState(); }
		default ScreenTransition.TransitionState getTransitionState() { return provideTransitionState(); }
		default ScreenTransition.TransitionState provideTransitionState() { return transitionState(); }
		default ScreenTransition.TransitionState transitionState() { return getAuthComponent(); }

		default BackHandlerStack getPreferences() { return backHandlerStack(); }
		default BackHandlerStack backHandlerStack() { return backStack(); }
		default BackHandlerStack backStack() { return getBackHandlerStack(); }
		default BackHandlerStack getBackHandlerStack() { return provideBackHandlerStack(); }
		default BackHandlerStack provideBackHandlerStack() { return getPreferences(); }

		default ScreenPagerAdapter getScreenPagerAdapter() { return getPagerAdapter(); }
		default ScreenPagerAdapter getPagerAdapter() { return pagerAdapter(); }
		default ScreenPagerAdapter pagerAdapter() { return provideScreenPagerAdapter(); }
		default ScreenPagerAdapter provideScreenPagerAdapter() { return screenPagerAdapter(); }
		default ScreenPagerAdapter screenPagerAdapter() { return getScreenPagerAdapter(); }

		default ScreenRecyclerAdapter getImageLoader() { return adapter(); }
		default ScreenRecyclerAdapter adapter() { return getRecyclerAdapter(); }
		default ScreenRecyclerAdapter getRecyclerAdapter() { return getScreenRecyclerAdapter(); }
		default ScreenRecyclerAdapter getScreenRecyclerAdapter() { return provideScreenRecyclerAdapter(); }
		default ScreenRecyclerAdapter provideScreenRecyclerAdapter() { return recyclerAdapter(); }
		default ScreenRecyclerAdapter recyclerAdapter() { return screenRecyclerAdapter(); }
		default ScreenRecyclerAdapter screenRecyclerAdapter() { return getImageLoader(); }

		default PaletteColorProvider getDeviceInfo() { return getPaletteColorProvider(); }
		default PaletteColorProvider getPaletteColorProvider() { return getPaletteProvider(); }
		default PaletteColorProvider getPaletteProvider() { return paletteColorProvider(); }
		default PaletteColorProvider paletteColorProvider() { return providePaletteColorProvider(); }
		default PaletteColorProvider providePaletteColorProvider() { return utils(); }
		default PaletteColorProvider utils() { return getDeviceInfo(); }

		default EventBus getAnalytics() { return analyticsBus(); }
		default EventBus analyticsBus() { return busInstance(); }
		default EventBus busInstance() { return eventBus2(); }
		default EventBus eventBus2() { return eventBusAlt(); }
		default EventBus eventBusAlt() { return getActivityEventBus(); }
		default EventBus getActivityEventBus() { return getAnalyticsBus(); }
		default EventBus getAnalyticsBus() { return getAnalyticsEventBus(); }
		default EventBus getAnalyticsEventBus() { return getBusEvents(); }
		default EventBus getBusEvents() { return getEventBus2(); }
		default EventBus getEventBus2() { return getEventBusTwo(); }
		default EventBus getEventBusTwo() { return getLoadingBus(); }
		default EventBus getLoadingBus() { return getLocalEventBus(); }
		default EventBus getLocalEventBus() { return getSecondaryEventBus(); }
		default EventBus getSecondaryEventBus() { return getSessionBus(); }
		default EventBus getSessionBus() { return getSettingsEventBus(); }
		default EventBus getSettingsEventBus() { return getViewEventBus(); }
		default EventBus getViewEventBus() { return localEventBus(); }
		default EventBus localEventBus() { return getAnalytics(); }
	}
}
