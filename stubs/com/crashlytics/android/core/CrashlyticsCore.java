// Stand-in for com.crashlytics.android.core.CrashlyticsCore, written from the app's callers
// (preferences/SharedUser, and Crashlytics below) because no registry here serves Crashlytics.
// Logged messages and exceptions go to android.util.Log under the tag "CrashlyticsCore"; nothing is reported.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    private static final String TAG = "CrashlyticsCore";

    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
