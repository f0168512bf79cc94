/*
 * Writes dependencies straight into the package-private fields of ActivityGalleryViewPager: its
 * context, Glide auth headers and resumed-state subject. There are no null checks. These must run
 * before onCreate reads authHeaders and before onResume or onPause use resumedSubject.
 */
package pl.fenvitix.whitelabel.activity;

import android.content.Context;

public final class ActivityInjector {
    public static void injectContext(ActivityGalleryViewPager activity, Context context) {
        activity.context = context;
    }

    public static void injectAuthHeaders(ActivityGalleryViewPager activity, com.bumptech.glide.load.model.Headers authHeaders) {
        activity.authHeaders = authHeaders;
    }

    public static void injectResumedSubject(ActivityGalleryViewPager activity, rx.subjects.BehaviorSubject<Boolean> resumedSubject) {
        activity.resumedSubject = resumedSubject;
    }

    // Other names the generated components use for the setters above.
    public static void injectGlide(ActivityGalleryViewPager activity, com.bumptech.glide.load.model.Headers authHeaders) {
        // Same assignment as injectAuthHeaders, so whichever of these names is called last sets
        // the headers.
        injectAuthHeaders(activity, authHeaders);
    }
    public static void injectGlideRequests(ActivityGalleryViewPager activity, com.bumptech.glide.load.model.Headers authHeaders) {
        injectAuthHeaders(activity, authHeaders);
    }
    public static void injectRequestManager(ActivityGalleryViewPager activity, com.bumptech.glide.load.model.Headers authHeaders) {
        injectAuthHeaders(activity, authHeaders);
    }
    public static void injectSubject(ActivityGalleryViewPager activity, rx.subjects.BehaviorSubject<Boolean> resumedSubject) {
        // Same assignment as injectResumedSubject, replacing any subject set earlier.
        injectResumedSubject(activity, resumedSubject);
    }
}
