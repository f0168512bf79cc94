/*
 * Static setters that write dependencies straight into `MainActivity`'s package-private fields.
 * The second group only forwards to the first, so each field has two entry points.
 * `injectInvitationsSubject` also writes `idSubject`, so whichever setter runs last decides which
 * subject the activity emits to.
 */
package pl.fenvitix.whitelabel.activity.main;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MainActivityInjector {

    public static void injectPresenter(final MainActivity p, final MainActivityPresenter s) {
        p.presenter3 = s;
    }

    public static void injectHelper(final MainActivity p, final TaggedLogger s) {
        p.helper = s;
    }

    public static void injectIdSubject(final MainActivity p, final rx.subjects.BehaviorSubject<String> s) {
        p.idSubject = s;
    }

    public static void injectConsumed(final MainActivity p, final AtomicBoolean s) {
        p.consumed = s;
    }


    // Other names the generated components use for the setters above.

    public static void injectConsumedFlag(final MainActivity p, final AtomicBoolean s) {

    
    injectConsumed(p, s);

    }

    /**
     * Writes the same `idSubject` field as `injectIdSubject`, not a separate invitations field.
     */
    public static void injectInvitationsSubject(final MainActivity p, final rx.subjects.BehaviorSubject<String> s) {

    
    injectIdSubject(p, s);

    }

    public static void injectLogger(final MainActivity p, final TaggedLogger s) {

    
    injectHelper(p, s);

    }
}
