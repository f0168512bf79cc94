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

/**
 * Base for activities that keep their own scope, named by class name plus start time. Lifecycle
 * and result callbacks are forwarded to the delegate returned by createDelegate.
 */
public abstract class ScopedActivity extends AppCompatActivity {
	/**
	 * Bundle key for startTime. The class-name prefix keeps it apart from keys saved by subclasses
	 * or the delegate.
	 */
	private static final String STATE_KEY = ScopedActivity.class.getName() + "time_state";
	/**
	 * The value -1 means unset; onCreate replaces it with the saved time or the current time.
	 */
	private long startTime = -1;

	private f.b_2 scope;
	private f.b_2 parentScope;

	private BaseActivity delegate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The start time is part of the scope name, so it is kept across recreation
		if (savedInstanceState != null) {
			startTime = savedInstanceState.getLong(STATE_KEY, -1);
		}

		// A new time is taken only when nothing was saved. A recreated activity therefore gets the
		// same scope name and finds its old scope.
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		}

		Log2.info(getScopeName(), "onCreate");

		scope = f.b_2.a(getApplicationContext(), getScopeName());
		// On null a new component is built and registered under getScopeName(); otherwise the one
		// from before recreation is reused.
		if (scope == null) {
			Log2.info(getScopeName(), "Scope created for " + getScopeName());

			ActivityComponent component = ActivityComponentImpl.builder()
					.appComponent(ServiceLocator.getService(getApplicationContext()))
					.activityModule(new ActivityModule())
					.build();
			scope = f.b_2.b(getApplicationContext())
					.a(f.a.c_2.a, new f.a.c_2())
					.a(ServiceLocator.serviceName, component).a(getScopeName());
		}

		// Receives the saved state before injection and initialize run.
		f.a.c_2.a(this).a(savedInstanceState);

		ActivityComponent component = ServiceLocator.getService(this);
		component.inject(this);

		// parentScope is built on top of scope, and getSystemService checks it first.
		parentScope = createScope(scope);
		// Relies on component.inject above having set presenter.
		presenter.setActivityRef(this);

		// initialize runs before createDelegate, so subclasses can inject the delegate there, as
		// GalleryActivity does.
		initialize(savedInstanceState);

		// Every callback below uses delegate without a null check, so createDelegate must not
		// return null.
		delegate = createDelegate();
	}

	private String getScopeName() {
		// For example, the class name followed by the millisecond value. Two instances of one
		// class get distinct names unless they start in the same millisecond.
		return getClass().getName() + startTime;
	}

	protected abstract f.b_2 createScope(f.b_2 parent);

	protected abstract Object createModule();

	protected abstract void initialize(Bundle savedInstanceState);

	protected abstract c.k createModules();

	@Override
	protected void attachBaseContext(Context newBase) {
		// Runs before onCreate, so createModule and createModules are called before any injected
		// field is set.
		Context router = c.e_2.a(newBase, this)
				.a(new ViewResetter())
				.a(createModule())
				.a(c.l
						.a(this, createModules())
						.a())
				.a(new GsonParcelableWrapper(new com.google.a.f_2()))
				.a();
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
		// Lets onCreate rebuild the same scope name after recreation.
		outState.putLong(STATE_KEY, startTime);
		f.a.c_2.a(this).b(outState);
		delegate.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		c.e_2.a(intent, this);
		delegate.onNewIntent(intent);
	}

	public abstract BaseActivity createDelegate();

	@Override
	protected void onResume() {
		super.onResume();
		com.facebook.a.f_2.a(this);
		delegate.showLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.facebook.a.f_2.b(this);
		delegate.hideLoading();
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.c_2.a((Context) this).a(this);
		delegate.notifyBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The delegate sees Back first; the default handling runs only when it returns false.
		if (delegate.handleBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.c_2.a((Context) this).c(this);
		delegate.notifyDataChanged();
	}

	@Override
	protected void onDestroy() {
		delegate.notifyNavigateUp();
		// Cleared so presenter keeps no reference to the destroyed activity.
		presenter.setActivityRef(null);

		f.b_2 activityScope = f.b_2.a(getApplicationContext(), getScopeName());
		if (activityScope != null) {
			activityScope.f();
		}

		if (parentScope != null && !parentScope.e()) {
			parentScope.f();
		}

		Log2.info(getScopeName(), "Scope destroyed for " + getScopeName());
		super.onDestroy();
	}

	// Services of the scope built by the subclass take precedence over the activity scope
	@Override
	public Object getSystemService(String name) {
		// Lookups made before the application is attached go straight to the platform.
		if (getApplication() == null) {
			return super.getSystemService(name);
		}

		Object service = null;

		if (parentScope != null && parentScope.a(name)) {
			service = parentScope.b(name);
		} else if (scope != null && scope.a(name)) {
			service = scope.b(name);
		}

		// Falls back to the platform when neither scope has the name or the value found is null.
		return service == null ? super.getSystemService(name) : service;
	}

	protected ActivityHolder presenter;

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

		j.j.b_2 getRetrofitScheduler();

		j.j.b_2 getMainScheduler();

		ScreenFactory getScreenUtils();

		ActivityHolder getPresenter();

		TreeNavigator getNavigator();

		ScreenTransition.TransitionState getAuthComponent();

		BackHandlerStack getPreferences();

		ScreenPagerAdapter getNetworkMonitor();

		ScreenRecyclerAdapter getImageLoader();

		PaletteColorProvider getDeviceInfo();

		EventBus getAnalytics();
	}
}
