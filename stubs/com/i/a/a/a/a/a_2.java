// Stand-in for com.i.a.a.a.a.a (class renamed a_2 by the decompiler), an initialiser from a library that
// could not be identified; the obfuscated name is kept.
// Its only caller is App.onCreate: a(application). It shares the com.i.a.a.a prefix with the bitmap
// transformation com.i.a.a.a.a_2, which has a no-arg constructor yet needs a Context to reach Glide's bitmap
// pool; so this replacement keeps the application for that transformation, and does nothing else.
package com.i.a.a.a.a;

import android.app.Application;

public final class a_2 {

    private static volatile Application application;

    private a_2() {
    }

    public static void a(Application app) {
        application = app;
    }

    /** The application given to a(Application), or null before that call. */
    public static Application getApplication() {
        return application;
    }
}
