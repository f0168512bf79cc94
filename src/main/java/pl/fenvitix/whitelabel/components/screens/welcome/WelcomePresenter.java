/*
 * Sets up the welcome screen. onCreate restores a counter from the saved bundle, logs an
 * incremented update number with a formatted time, and wires the login and setup buttons as load
 * subscriptions. onSaveInstanceState writes the counter back under the same "serial" key.
 * WelcomePresenterFactory fills dateFormatter before onCreate reads it.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import android.os.Bundle;
import android.widget.Toast;

import java.util.Date;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.signin.login.LoginScreen;

public class WelcomePresenter extends LifecycleComponent<WelcomeView>
{
	private static final String TAG = "b";

	EventBus appConfig;
	org.joda.time.format.DateTimeFormatter dateFormatter;

	/**
	 * A value of -1 means nothing has been restored yet, so a fresh start with no bundle logs
	 * update #0.
	 */
	private int updateCount = -1;

	WelcomePresenter()
	{

	}

	@Override
	protected void onAttach(mortar.MortarScope scope)
	{
		super.onAttach(scope);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Restores only while the counter is still -1. A presenter kept in memory keeps its own
		// count; a recreated one saved at 3 logs #4.
		if(savedInstanceState != null && updateCount == -1)
		{
			updateCount = savedInstanceState.getInt("serial");
		}
		logger.info(this, "Update #" + ++updateCount + " at " + dateFormatter.print(new Date().getTime()));

		WelcomeView view = getView();
		// Click subscriptions go into the load subscription set that the factory fills from
		// ioSchedulerProvider.
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(view.binding.loginButton).subscribe((rx.functions.Action1<Void>) v -> {
					openLogin(view, v);
				})
		);
		addLoadSubscription(
				com.jakewharton.rxbinding.view.RxView.clicks(view.binding.setupButton).subscribe((rx.functions.Action1<Void>) this::showSetupToast)
		);
	}

	private static void openLogin(WelcomeView view, Void v)
	{
		flow.Flow.get(view).set(new LoginScreen());
	}

	private void showSetupToast(Void v)
	{
		// The view is looked up on each click rather than captured when the subscription is made.
		Toast.makeText(getView().getContext(), "setup screen please", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Saves the value already incremented in onCreate, so a restore continues the sequence.
		outState.putInt("serial", updateCount);
	}

}
