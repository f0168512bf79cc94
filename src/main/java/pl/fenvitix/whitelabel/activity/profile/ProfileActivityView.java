/*
 * Drawer view of the profile screen. It injects its presenter from the profile component when
 * constructed, hands itself to the presenter while attached to a window and drops itself on
 * detach. The isInEditMode guards skip all three steps in the layout editor, where injection is
 * skipped and the presenter stays null.
 */
package pl.fenvitix.whitelabel.activity.profile;

import android.content.Context;
import android.util.AttributeSet;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.views.SwipeDrawerLayout;

public class ProfileActivityView extends SwipeDrawerLayout {
    ProfilePresenter presenter;

    public ProfileActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((ProfileActivity.ProfileActivityComponent) ServiceLocator.getService(context)).injectView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }
}
