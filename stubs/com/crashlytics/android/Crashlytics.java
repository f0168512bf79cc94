// Stand-in for com.crashlytics.android.Crashlytics, written from the app's callers (App, CloudMessagingService,
// NetworkChangeReceiver, AlbumViewPresenter, MainScreenModule, RealmChatRepository) because no registry here
// serves Crashlytics. A Fabric kit whose static log calls pass to CrashlyticsCore, i.e. to android.util.Log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore.getInstance().logException(throwable);
    }

    public static void log(int priority, String tag, String msg) {
        CrashlyticsCore.getInstance().log(priority, tag, msg);
    }
}
