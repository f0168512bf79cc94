/*
 * Activity that shows a map for one user and point. createScope finds or builds a Mortar child
 * scope named by TAG and registers a MapActivityComponent in it under ServiceLocator.serviceName.
 * initialize gets a MapActivityComponent through ServiceLocator and injects this activity. It then
 * copies the launching Intent's extras into the injected MapData before setting the layout.
 * createDelegate hands back the injected MapScreen, and MapActivityView obtains its MapScreen
 * through the same lookup.
 */
package pl.fenvitix.whitelabel.activity.map;

import android.content.Intent;
import android.os.Bundle;

import flow.KeyChanger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.map2.MapScreenModule;
import pl.fenvitix.whitelabel.adapters.FadeTransition;

public class MapActivity extends ScopedActivity {
    private static final String TAG = MapActivity.class.getName();

    /**
     * Every extra key begins with the fully qualified class name, so callers must use these
     * constants rather than bare suffixes.
     */
    public static final String EXTRA_LONGITUDE = TAG + " longitude";
    public static final String EXTRA_LATITUDE = TAG + " latitude";
    public static final String EXTRA_USER_NICK= TAG + "user_nick";
    public static final String EXTRA_USER_CITY= TAG + "user_city";
    public static final String EXTRA_TEXT_COLOR = TAG + "text_color";
    public static final String EXTRA_TEXT_SECOND_COLOR = TAG + "text_second_color";
    public static final String EXTRA_BACKGROUND_COLOR = TAG + "background_color";
    public static final String EXTRA_USER_ID = TAG + "user_id";
    public static final String EXTRA_USER_FAVOURITE= TAG + "user_favourite";


    /**
     * Both fields are package-private so that MapActivityInjector can assign them; they stay null
     * until injection.
     */
    MapScreen screenComponent;
    MapData mapData;

    @Override protected Object createModule() {
        return new MapScreenModule();
    }

    @Override protected KeyChanger createModules() {
        return new FadeTransition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Injection must come before the Intent is read, because mapData is null until this call
        // fills it.
        ServiceLocator.<MapActivityComponent>getService(this)
                .injectMapActivity(this);
        Intent intent = getIntent();
        // A missing extra leaves 0 for coordinates and colours, null for strings and false for
        // favourite. If there is no Intent, MapData keeps the same defaults from its field initial
        // values.
        if (intent!=null) {
            mapData.setLatitude(intent.getDoubleExtra(EXTRA_LATITUDE,0));
            mapData.setLongitude(intent.getDoubleExtra(EXTRA_LONGITUDE,0));
            mapData.setUserNick(intent.getStringExtra(EXTRA_USER_NICK));
            mapData.setUserCity(intent.getStringExtra(EXTRA_USER_CITY));
            mapData.setTextColor(intent.getIntExtra(EXTRA_TEXT_COLOR,0));
            mapData.setTextSecondColor(intent.getIntExtra(EXTRA_TEXT_SECOND_COLOR,0));
            mapData.setBackgroundColor(intent.getIntExtra(EXTRA_BACKGROUND_COLOR,0));
            mapData.setUserId(intent.getStringExtra(EXTRA_USER_ID));
            mapData.setFavourite(intent.getBooleanExtra(EXTRA_USER_FAVOURITE,false));
        }
        setContentView(R.layout.activity_map);
    }

    @Override protected mortar.MortarScope createScope(mortar.MortarScope parentScope) {
        // Reuse the existing child scope, or build one holding this activity's component.
        mortar.MortarScope childScope = parentScope.findChild(TAG);
        // findChild returns null only when no child scope named TAG exists yet. Otherwise the
        // existing scope and its component are reused, and no new MapDataModule is built.
        if (childScope == null) {
            // The component's dependency is the parent's service from ServiceLocator, and it gets
            // a fresh MapDataModule.
            MapActivityComponent component = DaggerMapActivityComponent.builder()
                    .initialize(ServiceLocator.getService(this))
                    .mapDataModule(new MapDataModule())
                    .build();
            childScope = parentScope.buildChild()
                    .withService(ServiceLocator.serviceName, component)
                    .build(TAG);
        }
        return childScope;
    }

    @Override public BaseActivity createDelegate() {
        // Returns whatever screenComponent holds, which is null if initialize has not injected it
        // yet.
        return screenComponent;
    }

    /**
     * The ActivityComponent specific to {@link MapActivity}.
     */
    public interface MapActivityComponent extends ScopedActivity.ActivityComponent {

        MapScreen getScreenComponent();

        MapData getMapData();

        void injectMapActivity(MapActivity target);

        void injectMapActivityView(MapActivityView target);
    }
}
