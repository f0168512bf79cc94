/*
 * Sets the activity's package-private presenter field from outside its constructor.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

public final class UserProfileActivityInjector {

    public static void setPresenter(UserProfileActivity instance, UserProfilePresenter presenter) {
        instance.presenter = presenter;
    }

}
