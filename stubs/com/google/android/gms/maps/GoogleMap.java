// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API), made for the map screen
// because no registry here serves play-services-maps. It draws nothing: it keeps the markers added to it
// (a test reads them back) and the camera position, so the screen's code runs.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2.0f);

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    /** Stand-in only (the library has no such getter): the markers on the map, for a test to read back. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }
}
