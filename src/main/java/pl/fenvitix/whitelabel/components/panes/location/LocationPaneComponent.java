/*
 * Screen key for the location pane, shown with the pane_location layout, that carries the
 * arguments the pane starts from: a current-location flag, an address, coordinates and a place
 * name. convert turns the activity component into a LocationComponent and gives it a new
 * LocationModule. That module is an inner class, so it reads this key's fields directly, and the
 * factories in this package call it to create the view model, API client, predictions list,
 * adapter and place name. LocationViewComponent maps the parent interface's getters onto the names
 * the location component implements.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;
import pl.fenvitix.whitelabel.models.rest.Prediction;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_location)
public class LocationPaneComponent extends flow.ClassKey implements Converter<ScopedActivity.ActivityComponent> {
    /**
     * Copied into the view model by createInteractor, and fixed for the life of the key.
     */
    private final boolean useCurrentLocation;
    private final String address;
    /**
     * Boxed so that a key with no position can carry null; the place-name constructor leaves both
     * coordinates null.
     */
    private final Double latitude;
    private final Double longitude;
    private final String placeName;

    public LocationPaneComponent(boolean useCurrentLocation, String address, Double latitude, Double longitude, String placeName) {
        this.useCurrentLocation = useCurrentLocation;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
    }


    /**
     * The place-name-only form: the current-location flag is false and the address and coordinates
     * are null, so createInteractor sets a pending location of three nulls.
     */
    public LocationPaneComponent(String placeName) {
        this.useCurrentLocation = false;
        this.address = null;
        this.latitude = null;
        this.longitude = null;
        this.placeName = placeName;
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent activityComponent) {
        // A new LocationModule is created on each convert. Because the module is a non-static
        // inner class, it is tied to this key instance and sees its fields.
        return LocationComponent.builder()
                .setActivityModule(activityComponent)
                .setLocationModule(new LocationModule())
                .build();
    }

    /**
     * The view casts its service to this type to call inject, so the component returned for the
     * pane must implement it.
     */
    public interface LocationViewComponent extends ScopedActivity.ActivityComponent {
        void inject(LocationView view);

        // The getter names LocationComponent implements, joined to the rings of the parent interface.
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        java.util.concurrent.atomic.AtomicBoolean getBusyFlag();

        java.util.concurrent.atomic.AtomicBoolean getRefreshFlag();

        java.util.concurrent.atomic.AtomicBoolean getSyncFlag();

        /**
         * Redirects the parent's getter to getEventBus, so code that asks for the parent name gets
         * the same bus.
         */
        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return getEventBus();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
            return getBusyFlag();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return getRefreshFlag();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
            return getSyncFlag();
        }
    }

    /**
     * Non-static, so it can only be created with an enclosing key, as convert does. The factories
     * reach its package-private methods from the same package.
     */
    public class LocationModule {
        LocationViewModel createInteractor() {
            LocationViewModel viewModel = new LocationViewModel();
            viewModel.setCurrentLocation(useCurrentLocation);
            // Passes the address and coordinates on as they are, nulls included.
            viewModel.setPendingLocation(address, latitude, longitude);
            return viewModel;
        }

        GoogleApiClient createGoogleApiClient(Context context) {
            // The builder registers only the LocationServices API on the given context.
            return new GoogleApiClient.Builder(context)
                    .addApi((com.google.android.gms.common.api.Api) com.google.android.gms.location.LocationServices.API)
                    .build();
        }

        List<Prediction> createPredictions() {
            // A new, empty and mutable list on every call.
            return new ArrayList<>();
        }

        ArrayAdapter<Prediction> createAdapter(ActivityHolder activity, List<Prediction> objects) {
            // PredictionAdapter keeps a reference to objects, so later changes to that list show
            // up in the drop-down. The item layout and the drop-down layout are set separately.
            final ArrayAdapter<Prediction> adapter = new PredictionAdapter(activity.getActivityRef(), android.R.layout.simple_dropdown_item_1line, objects);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            return adapter;
        }

        String getPlaceName() {
            return placeName;
        }
    }
}
