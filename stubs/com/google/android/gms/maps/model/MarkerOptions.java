// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps Android API), made for the map
// screen because no registry here serves play-services-maps. Holds what GoogleMap.addMarker copies into a
// Marker.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
