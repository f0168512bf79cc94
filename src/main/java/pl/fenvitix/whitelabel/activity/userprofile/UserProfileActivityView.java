/*
 * Layout root for the profile activity. The constructor injects its presenter from the
 * UserProfileComponent reached through the Context. The view attaches to that presenter on
 * entering a window and detaches on leaving. In edit mode all three steps are skipped, so layout
 * previews never reach the component service or the presenter.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.di.ComponentService;

public class UserProfileActivityView extends FrameLayout {

    UserProfilePresenter presenter;

    public UserProfileActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            ((UserProfileActivity.UserProfileComponent) ComponentService.getService(context)).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode())
            presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode())
            presenter.detachView(this);
    }
}
