/*
 * Holds a location's name, coordinates and flags for data binding, and stages a new location in
 * pending fields that become the shown one only when applyPendingLocation copies them over. The
 * setters for name, enabled and current location raise property-change ids. setLatLng and setState
 * raise none, so bound views do not refresh on those alone.
 */
package pl.fenvitix.whitelabel.components.panes.location.viewmodel;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

public class LocationViewModel extends BaseObservable {

	private String locationName;
	private boolean enabled;
	private int state = 0;
	private boolean currentLocation;
	private LatLng latLng;
	/**
	 * These are written only by setPendingLocation and read only by applyPendingLocation;
	 * clearLocation leaves them untouched.
	 */
	private String pendingLocationName;
	private LatLng pendingLatLng;

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLocationEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		notifyPropertyChanged(8);
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
		notifyPropertyChanged(40);
	}

	public void setCurrentLocation(boolean currentLocation) {
		this.currentLocation = currentLocation;
		notifyPropertyChanged(40);
		notifyPropertyChanged(46);
		notifyPropertyChanged(8);
	}

	public boolean isCurrentLocation() {
		return currentLocation;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Copies both pending values even when they are null and raises the same three ids as
	 * setCurrentLocation. Returns true only when the name is non-empty and coordinates exist, so a
	 * staged name with no coordinates gives false.
	 */
	public boolean applyPendingLocation() {
		locationName = pendingLocationName;
		latLng = pendingLatLng;
		notifyPropertyChanged(40);
		notifyPropertyChanged(46);
		notifyPropertyChanged(8);
		return !TextUtils.isEmpty(locationName) && latLng != null;
	}

	/**
	 * With the name just set to null, the result is always false.
	 */
	public boolean clearLocation() {
		locationName = null;
		latLng = null;
		notifyPropertyChanged(40);
		notifyPropertyChanged(46);
		notifyPropertyChanged(8);
		return !TextUtils.isEmpty(locationName) && latLng != null;
	}

	/**
	 * Coordinates are staged only when both are non-null; otherwise pendingLatLng keeps its
	 * earlier value while the name is still replaced.
	 */
	public void setPendingLocation(String locationName, Double latitude, Double longitude) {
		this.pendingLocationName = locationName;
		if (latitude != null && longitude != null) {
			pendingLatLng = new LatLng(latitude, longitude);
		}
	}

}
