// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps Android API), made for the
// map screen (activity/map, components/screens/map2) because no registry here serves play-services-maps.
// It records which image a marker uses: a drawable resource id, or 0 for the default marker.
// No code in the tree calls it yet: the map2 screen's presenter (Map2View/MapScreenModule) has no source.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
