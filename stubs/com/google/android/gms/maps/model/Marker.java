// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API), made for the map screen
// because no registry here serves play-services-maps. A marker kept by the GoogleMap it was added to;
// remove() takes it off that map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private final LatLng position;
    private final String title;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        owner.remove(this);
    }
}
