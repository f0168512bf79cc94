/*
 * Sets the view's package-private presenter, which its attach and detach callbacks use.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

public final class UserProfileViewInjector {

    public static void setPresenter(UserProfileActivityView instance, UserProfilePresenter presenter) {
        instance.presenter = presenter;
    }

}
