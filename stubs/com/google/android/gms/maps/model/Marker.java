// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API), made for the map screen
// because no registry here serves play-services-maps. A marker kept by the GoogleMap it was added to.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
