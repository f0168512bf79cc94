/*
 * Presenter and lifecycle delegate for the profile screen. In onCreate it subscribes to
 * CancelSignal events on the event bus, and each event hides the soft keyboard from the view's
 * window. The subscription is registered through addSubscription.
 */
package pl.fenvitix.whitelabel.activity.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.data.CancelSignal;

public class ProfilePresenter extends BaseActivity<ProfileActivityView> {
    ProfilePresenter() {}

    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);

        ProfileActivityView view = getView();
        addSubscription(eventBus.observe(CancelSignal.class).subscribe(signal -> hideKeyboard(view, signal)));
    }

    private void hideKeyboard(ProfileActivityView view, CancelSignal signal) {
        // Gets the input service from the activity held by activityProvider and the window token
        // from the view read in onCreate. Flag 0 requests no extra hide options.
        InputMethodManager inputManager = (InputMethodManager) activityProvider.getActivityRef().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
