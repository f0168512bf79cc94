/*
 * Decides at creation whether the password dialog should show, writing the result into the
 * injected flag and advancing a counter kept in UserProfile.
 */
package pl.fenvitix.whitelabel.activity.splash;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.models.data.UserProfile;

public class SplashActivityPresenter extends BaseActivity<SplashActivityView> {

    // Counter values at which the password dialog is shown.
    private static final int[] PASSWORD_DIALOG_STEPS = new int[]{0, 6};

    /**
     * Set by SplashActivityPresenterInjector; onCreate calls set on it, so it must be injected
     * before onCreate runs.
     */
    AtomicBoolean shouldShowPasswordDialog;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        final String userId = UserProfile.INSTANCE.getUserId();
        // With no user id the flag is set to true and the counter restarts at 1.
        if (TextUtils.isEmpty(userId)) {
            shouldShowPasswordDialog.set(true);
            UserProfile.INSTANCE.setPasswordDialogCounter(1);
        } else {
            final int passwordDialogStep = UserProfile.INSTANCE.getPasswordDialogCounter();
            UserProfile.INSTANCE.setPasswordDialogCounter(passwordDialogStep + 1);
            // The check uses the value read before the increment: stored 0 becomes 1 and shows, 1
            // becomes 2 and does not, 6 becomes 7 and shows.
            shouldShowPasswordDialog.set(org.apache.commons.lang3.ArrayUtils.contains(PASSWORD_DIALOG_STEPS, passwordDialogStep));
        }
    }
}
