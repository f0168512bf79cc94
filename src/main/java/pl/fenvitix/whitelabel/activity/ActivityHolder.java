package pl.fenvitix.whitelabel.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    /**
     * Held weakly so a stored activity can still be garbage collected.
     */
    private WeakReference<Activity> activityRef;

    ActivityHolder() {
    }

    public Activity getActivityRef() {
        return activityRef.get();
    }

    /**
     * Same as getActivityRef; the profile screen presenter calls it under this name.
     */
    public Activity getActivity() {
        return getActivityRef();
    }

    public void setActivityRef(final Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
