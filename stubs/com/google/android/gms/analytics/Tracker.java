// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android), written from the
// app's callers (AppModule, utils/AnalyticsTracker) because no registry here serves play-services-analytics.
// send() merges the tracker's own parameters (tracking id "&tid", screen name "&cd") into the hit and writes
// it to android.util.Log. Nothing is sent over the network.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4";

    private final Map<String, String> params = new HashMap<>();
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        if (trackingId != null) {
            params.put("&tid", trackingId);
        }
    }

    public synchronized void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public synchronized void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(this.params);
        if (params != null) {
            hit.putAll(params);
        }
        Log.v(TAG, "Hit " + hit);
    }
}
