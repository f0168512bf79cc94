package pl.fenvitix.whitelabel.components.screens.welcome;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.screen_welcome)
public class WelcomeScreen implements Converter<ScopedActivity.ActivityComponent>
{
	/**
	 * Each call builds a new component on the given parent, with a fresh module instance.
	 */
	@Override
	public Object convert(ScopedActivity.ActivityComponent parent)
	{
		return WelcomeComponent.builder().activityComponent(parent).welcomeScreenModule(new WelcomeScreenModule()).build();
	}

	/**
	 * A non-static inner class, so every instance keeps a reference to its WelcomeScreen.
	 */
	public class WelcomeScreenModule
	{

	}

	public interface WelcomeScreenComponent extends ScopedActivity.ActivityComponent
	{
		void inject(WelcomeView welcomeView);
	}
}
