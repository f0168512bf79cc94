// Stand-in for com.github.javiersantos.appupdater.AppUpdaterUtils (AppUpdater), written from the app's
// caller (activity/main/MainActivityPresenter) because no registry here serves AppUpdater.
// It asks no store. The "latest" version is a setting: SharedPreferences file "appupdater", keys
// "latest_version_code" (int) and "latest_version_name" (String, dotted numbers such as "2.10.1").
// A set code is compared with the installed versionCode; otherwise a set name is compared with the installed
// versionName, number by number; with neither set, the latest version is the installed one, so no update.
// start() reports the result through the listener on the main thread.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdaterUtils {

    static final String PREFS_NAME = "appupdater";
    static final String KEY_LATEST_VERSION_CODE = "latest_version_code";
    static final String KEY_LATEST_VERSION_NAME = "latest_version_name";

    private final Context context;
    private UpdateListener updateListener;

    public interface UpdateListener {

        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    public void start() {
        final UpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        Runnable report;
        try {
            PackageInfo installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            int installedCode = installed.versionCode;
            int latestCode = settings.getInt(KEY_LATEST_VERSION_CODE, installedCode);
            String latestName = settings.getString(KEY_LATEST_VERSION_NAME, installed.versionName);
            final boolean available;
            if (settings.contains(KEY_LATEST_VERSION_CODE)) {
                available = latestCode > installedCode;
            } else if (!settings.contains(KEY_LATEST_VERSION_NAME)) {
                available = false;
            } else if (latestName != null && installed.versionName != null) {
                available = compareVersions(latestName, installed.versionName) > 0;
            } else {
                throw new NumberFormatException("no version name to compare");
            }
            final Update update = new Update(latestName, latestCode);
            report = () -> listener.onSuccess(update, available);
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            report = () -> listener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
        }
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** Compares dotted version names number by number; a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] left = a.trim().split("\\.");
        String[] right = b.trim().split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
