/*
 * Serves as the navigation key for the menu pane, tied to its layout, and turns the activity's
 * component into the menu's own component. convert builds that component from the activity
 * component plus a new MenuProviders, which creates a fresh adapter or divider decoration each
 * time it is called. MenuComponent adds the view injection and maps each parent getter to a
 * provide method of the same type.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(R.layout.pane_menu)
public class MenuModule extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {

	@Override
	public Object convert(ScopedActivity.ActivityComponent component) {
		return MenuComponentImpl.builder()
								.setActivityComponent(component)
								.setMenuDependencies(new MenuProviders())
								.build();
	}

	/**
	 * Same as convert; the name MainActivityPresenter calls.
	 */
	public Object createComponent(ScopedActivity.ActivityComponent component) {
		return convert(component);
	}

	/**
	 * Declared as an inner class, so each instance holds its MenuModule; convert can create one
	 * only because it runs on a module instance.
	 */
	public class MenuProviders {

		MenuAdapter provideAdapter(ScreenFactory callback) {
			return new MenuAdapter(callback);
		}

		RecyclerView.ItemDecoration provideItemDecoration(Context context)
		{
			return new MenuItemDecoration(context);
		}
	}

	public interface MenuComponent extends ScopedActivity.ActivityComponent {
		void inject(MenuView view);

		// Getter names the generated component implements, joined to the parent interface's rings.
		pl.fenvitix.whitelabel.utils.TaggedLogger provideTracker();

		io.realm.Realm provideRealm();

		com.bumptech.glide.load.model.Headers provideImageLoader();

		java.util.concurrent.atomic.AtomicBoolean provideLoadingFlag();

		pl.fenvitix.whitelabel.utils.AnalyticsTracker provideNavigator();

		java.util.concurrent.atomic.AtomicBoolean provideRunningFlag();

		@Override
		default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
			return provideTracker();
		}

		@Override
		default io.realm.Realm getRealmConfig() {
			return provideRealm();
		}

		@Override
		default com.bumptech.glide.load.model.Headers getHeadersProvider() {
			return provideImageLoader();
		}

		/**
		 * Both flag getters return AtomicBoolean, so swapping their provide methods would still
		 * compile. getEnabledFlag is bound to provideLoadingFlag and getDisabledFlag to
		 * provideRunningFlag.
		 */
		@Override
		default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
			return provideLoadingFlag();
		}

		@Override
		default pl.fenvitix.whitelabel.utils.AnalyticsTracker getAnalyticsTracker() {
			return provideNavigator();
		}

		@Override
		default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
			return provideRunningFlag();
		}
	}

}
