/*
 * Static setters fill SignInView's logger and presenter fields, and both must be set before the
 * view inflates or attaches, since those callbacks use them.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SignInViewInjector {

    public static void injectTracker(SignInView instance, TaggedLogger tracker) {
        instance.tracker = tracker;
    }

    public static void injectPresenter(SignInView instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }

}
