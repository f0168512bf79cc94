/*
 * A layout that gets its presenter injected at construction and connects to it only while attached
 * to a window. The constructor pulls EditProfileInjector from the context's services. Attaching
 * binds the layout and calls takeView, and detaching calls dropView. Each of these steps is
 * skipped when isInEditMode() is true, as in a layout preview.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.inject.Inject;

import pl.fenvitix.whitelabel.databinding.UserProfileEditBinding;
import pl.fenvitix.whitelabel.di.ComponentService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class EditProfileView extends FrameLayout implements AnalyticsTracker.Screen {
    @Inject
    EditProfilePresenter presenter;
    UserProfileEditBinding binding;

    public EditProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            EditProfileComponent.EditProfileInjector injector =
                    (EditProfileComponent.EditProfileInjector) ComponentService.getService(context);
            injector.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is created before takeView, so it already exists when the presenter
            // receives the view.
            binding = (UserProfileEditBinding) DataBindingUtil.bind(this);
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

    @Override
    public String getScreenName() {
        // Returns a fixed screen name through AnalyticsTracker.Screen.
        return "Ekran Edycja Profilu";
    }

}
