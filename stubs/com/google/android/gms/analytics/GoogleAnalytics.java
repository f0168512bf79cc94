// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics for Android), written from
// the app's callers (AppModule, activity/ScopedActivity) because no registry here serves
// play-services-analytics. newTracker(configResId) reads the tracking id ("ga_trackingId" string) from the
// tracker's XML config when that resource exists. reportActivityStart/Stop only log; hits are what the app
// sends through Tracker.send.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics {

    private static final String TAG = "GAv4";

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(readTrackingId(configResId));
    }

    public void reportActivityStart(Activity activity) {
        Log.v(TAG, "Activity started: " + activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        Log.v(TAG, "Activity stopped: " + activity.getClass().getName());
    }

    private String readTrackingId(int configResId) {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(configResId);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    return parser.nextText().trim();
                }
            }
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            Log.w(TAG, "Tracker config " + configResId + " not read: " + e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return null;
    }
}
