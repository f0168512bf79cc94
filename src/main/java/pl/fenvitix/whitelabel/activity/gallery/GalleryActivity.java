/*
 * Hosts the photo gallery screens in a Flow container and returns the chosen photos to its caller.
 * createIntent stores the gallery type in the GallerySettings singleton and the limit in the
 * intent. createModule reads that type to pick the first screen, and initialize pushes the limit
 * into the injected limitSubject. createScope adds a child scope holding a GalleryComponent,
 * through which GalleryPresenter is injected and returned as the delegate. The static readers
 * decode the result intent that GalleryPresenter builds.
 */
package pl.fenvitix.whitelabel.activity.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import flow.KeyChanger;

import java.util.ArrayList;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsScreen;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.PhotoListModule;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.GallerySettings;
import pl.fenvitix.whitelabel.adapters.FadeTransition;

public class GalleryActivity extends ScopedActivity {
	private static final String CLASS_NAME = GalleryActivity.class.getName();

	/**
	 * Filled by GalleryActivityInjector.setPresenter during inject. createDelegate, called after
	 * initialize, returns it.
	 */
	GalleryPresenter presenter2;

	@Override
	protected void initialize(Bundle savedInstanceState) {
		GalleryComponent component = ServiceLocator.getService(this);
		component.inject(this);
		readLimit(getIntent());
		setContentView(R.layout.activity_gallery);
	}

	private void readLimit(Intent intent) {
		// A missing extra gives 10, the value GalleryLimitProvider seeds the subject with.
		// Example: an intent with limit 3 emits 3, which current and later subscribers receive.
		int limit = intent.getIntExtra("limit", 10);
		limitSubject.onNext(limit);
	}

	@Override
	protected mortar.MortarScope createScope(mortar.MortarScope parent) {
		// Named by class name only, under the instance's own activity scope. A newly built
		// activity scope has no such child, so it gets a fresh component.
		mortar.MortarScope activityScope = parent.findChild(CLASS_NAME);
		if (activityScope == null) {
			GalleryComponent component = GalleryComponentImpl.builder()
					.activityComponent(ServiceLocator.getService(this))
					.galleryLimitProvider(new GalleryLimitProvider())
					.build();

			activityScope = parent.buildChild()
					.withService(ServiceLocator.serviceName, component)
					.build(CLASS_NAME);
		}
		return activityScope;
	}

	@Override
	protected KeyChanger createModules() {
		return new FadeTransition();
	}

	@Override
	protected Object createModule() {
		// Type 0 opens AlbumsScreen. Any other value opens PhotoListModule for that type.
		int type = GallerySettings.INSTANCE.getType();
		return type == 0
				? new AlbumsScreen()
				: new PhotoListModule(type);
	}

	@Override
	public BaseActivity createDelegate() {
		return presenter2;
	}

	rx.subjects.BehaviorSubject<Integer> limitSubject;

	public interface GalleryComponent extends ScopedActivity.ActivityComponent {
		void inject(GalleryActivity target);

		void inject(GalleryActivityView target);

		GalleryPresenter getPresenter2();

		rx.subjects.BehaviorSubject<Integer> getLimitSubject();
	}

	/**
	 * The name GalleryComponentImpl implements; it is the same component as GalleryComponent.
	 */
	public interface GalleryActivityComponent extends GalleryComponent {
		GalleryPresenter getGalleryPresenter();

		@Override
		default GalleryPresenter getPresenter2() {
			return getGalleryPresenter();
		}
	}

	/**
	 * The type goes to a process-wide singleton, not the intent, so it must be set before the
	 * activity's attachBaseContext reads it through createModule.
	 */
	public static Intent createIntent(Context context, int type, int limit) {
		GallerySettings.INSTANCE.setType(type);
		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putExtra("limit", limit);
		return intent;
	}

	public static ArrayList<String> readResult(Intent data) {
		// Returns null when the intent carries no "result" list.
		return data.getStringArrayListExtra("result");
	}

	public static int readType(Intent data) {
		return data.getIntExtra("type", 0);
	}

	/** Same as readType; the name the register screen uses. */
	public static int readSource(Intent data) {
		return readType(data);
	}

	/** Same as readType; the name the profile editor uses. */
	public static int getSource(Intent data) {
		return readType(data);
	}

	/** Same as readResult; the name the profile editor uses. */
	public static ArrayList<String> getUrls(Intent data) {
		return readResult(data);
	}
}
