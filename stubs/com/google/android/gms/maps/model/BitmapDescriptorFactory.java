// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps Android API), made for
// the map screen because no registry here serves play-services-maps. Descriptors only name their image.
// No code in the tree calls it yet: the map2 screen's presenter (Map2View/MapScreenModule) has no source.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0);
    }
}
