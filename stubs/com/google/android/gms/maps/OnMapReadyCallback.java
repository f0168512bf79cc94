// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps Android API), made for the map
// screen because no registry here serves play-services-maps.
// No code in the tree calls it yet: the map2 screen's presenter (Map2View/MapScreenModule) has no source.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
