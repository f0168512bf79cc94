/*
 * Drives the user profile activity once the activity scope resolves. It subscribes to StringList
 * events, each of which starts a Facebook login asking for those values as read permissions. It
 * forwards ActivityResultEvent codes and data to the injected CallbackManager. It then replaces
 * the Flow history with a single screen: EditProfileComponent when the launching intent has
 * edit_screen set to true, otherwise UserProfileScreen.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent;
import pl.fenvitix.whitelabel.data.StringList;

public class UserProfilePresenter extends BaseActivity<UserProfileActivityView> {

    CallbackManager facebookManager;

    UserProfilePresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserProfileActivityView view = getView();
    }

    @Override
    protected void resolveActivity(mortar.MortarScope activityScope) {
        super.resolveActivity(activityScope);
        // Logins are moved to the Android main thread. The ActivityResultEvent subscription has no
        // observeOn, so it runs on whichever thread the bus delivers on.
        addScopeSubscription(eventBus.ofType(StringList.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded));
        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .subscribe(this::onShareRequested));
        // A missing edit_screen extra reads as false, so the plain profile screen is the default.
        if (activityProvider.getActivityRef().getIntent().getBooleanExtra("edit_screen", false)) {
            flow.Flow.get(activityProvider.getActivityRef())
                    .setHistory(flow.History.single(new EditProfileComponent()), flow.Direction.REPLACE);
        } else {
            flow.Flow.get(activityProvider.getActivityRef())
                    .setHistory(flow.History.single(new UserProfileScreen()), flow.Direction.REPLACE);
        }
    }

    private void onUserLoaded(StringList loggedUser) {
        LoginManager.getInstance()
                .logInWithReadPermissions(activityProvider.getActivityRef(), loggedUser.values);
    }

    private void onShareRequested(ActivityResultEvent event) {
        // Passes the request code, result code and intent data unchanged, so the CallbackManager
        // can match the result to the pending Facebook login.
        facebookManager.onActivityResult(event.getRequestCode(),
                event.getResultCode(), event.getData());
    }
}
