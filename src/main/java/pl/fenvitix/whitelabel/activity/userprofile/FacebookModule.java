/*
 * Returns a new Facebook CallbackManager each time provideFacebookManager is called.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

import com.facebook.CallbackManager;

public class FacebookModule {

    CallbackManager provideFacebookManager() {
        return CallbackManager.Factory.create();
    }
}
