// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps Android API), made for the map
// screen because no registry here serves play-services-maps. Where the map's camera points.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
