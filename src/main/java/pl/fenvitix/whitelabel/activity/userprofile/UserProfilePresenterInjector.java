/*
 * Writes the CallbackManager into the presenter's package-private field.
 * UserProfilePresenterFactory calls it last, after the base-class setters.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

import com.facebook.CallbackManager;

public final class UserProfilePresenterInjector {

    public static void setFacebookManager(
            UserProfilePresenter instance, CallbackManager facebookManager) {
        instance.facebookManager = facebookManager;
    }

}
