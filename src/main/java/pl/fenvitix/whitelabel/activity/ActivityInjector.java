package pl.fenvitix.whitelabel.activity;

import android.content.Context;

/**
 * Sets the activity's package-private fields directly. onCreate injects them before authHeaders is
 * read.
 */
public final class ActivityInjector {
    public static void injectContext(ActivityGalleryViewPager activity, Context context) {
        activity.context = context;
    }

    public static void injectAuthHeaders(ActivityGalleryViewPager activity, com.a.a.d.c.e_2 authHeaders) {
        activity.authHeaders = authHeaders;
    }

    public static void injectResumedSubject(ActivityGalleryViewPager activity, j.i.a_2<Boolean> resumedSubject) {
        activity.resumedSubject = resumedSubject;
    }
}
