// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps Android API), made for the map
// screen because no registry here serves play-services-maps. There is nothing to load; it reports success
// (0, ConnectionResult.SUCCESS).
// No code in the tree calls it yet: the map2 screen's presenter (Map2View/MapScreenModule) has no source.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
