// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps Android API), made for the map
// screen because no registry here serves play-services-maps.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
