/*
 * View for the user profile screen. On construction it gets its component from ServiceLocator and
 * injects itself. While attached to a window it binds its layout and is attached to the presenter,
 * and it detaches when removed. Layout editor previews skip all of these steps.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.UserProfileBinding;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class UserProfileView extends FrameLayout implements AnalyticsTracker.Screen {
    UserProfilePresenter presenter;
    UserProfileBinding binding;

    public UserProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs in the constructor, so presenter is set before onAttachedToWindow uses
        // it.
        if (!isInEditMode()) {
            UserProfileScreen.UserProfileComponent component = ServiceLocator.getService(context);
            component.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            binding = (UserProfileBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detach(this);
        }
    }

    @Override
    public String getScreenName() {
        // Fixed name this view reports as an analytics screen.
        return "Ekran Moja Galeria";
    }
}
