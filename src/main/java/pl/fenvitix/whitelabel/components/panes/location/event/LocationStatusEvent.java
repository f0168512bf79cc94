package pl.fenvitix.whitelabel.components.panes.location.event;

import com.google.android.gms.maps.model.LatLng;

/**
 * Immutable snapshot of a location state; every field is final and set once in the constructor.
 */
public class LocationStatusEvent {

	private final int state;
	private final String locationName;
	private final boolean currentLocation;
	private final LatLng latLng;

	/**
	 * Argument order differs from field order: the boolean comes second and the name third, so
	 * check call sites when changing it.
	 */
	public LocationStatusEvent(int state, boolean currentLocation, String locationName, LatLng latLng) {
		this.currentLocation = currentLocation;
		this.state = state;
		this.locationName = locationName;
		this.latLng = latLng;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public int getState() {
		return state;
	}

	public String getLocationName() {
		return locationName;
	}

	public boolean isCurrentLocation() {
		return currentLocation;
	}

	/**
	 * Same values as isCurrentLocation, getState and getLocationName; the main screen presenter
	 * reads them under these names.
	 */
	public boolean getWithPhoto() {
		return isCurrentLocation();
	}

	public int getType() {
		return getState();
	}

	public String getLocation() {
		return getLocationName();
	}

	/**
	 * Same values as getState and isCurrentLocation; the profile edit presenter reads them under
	 * these names.
	 */
	public int getStatus() {
		return getState();
	}

	public boolean isAccepted() {
		return isCurrentLocation();
	}

	@Override
	public String toString() {
		return "LocationStatusEvent{" +
				"state=" + state +
				", currentLocation=" + currentLocation +
				", locationName='" + locationName + '\'' +
				", latLng=" + latLng +
				'}';
	}
}
