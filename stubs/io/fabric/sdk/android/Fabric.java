// Stand-in for io.fabric.sdk.android.Fabric, written from the app's caller (App.onCreate:
// Fabric.with(context, new Crashlytics(), new Twitter(config))) because no registry here serves Fabric.
// with() keeps the kits and writes the initialisation to android.util.Log; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static final String TAG = "Fabric";

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                singleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits.clone())));
                for (Kit kit : kits) {
                    Log.i(TAG, "Initializing " + kit.getIdentifier());
                }
            }
        }
        return singleton;
    }
}
