// Stand-in for LocationServices of play-services-location 15.0.1. The served class's API and FusedLocationApi
// reach the fused location provider of the Google Play services app, which cannot run here, so the client
// connects to nothing: this one keeps the members the app uses and serves them from the platform's
// LocationManager (StandInLocationClient). Compiled into the build's classes folder after the AAR's classes are
// unpacked there, it takes the served class's place; GeofencingApi and the get*Client methods are left out
// (nothing in the app calls them).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("LocationServices.API", new StandInLocationClient.Builder(), StandInLocationClient.KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new StandInLocationClient.Fused();

    public static final SettingsApi SettingsApi = new StandInLocationClient.Settings();

    private LocationServices() {
    }
}
