/*
 * Hosts the sign-in pager and connects it to SignInPresenter. The constructor injects the logger
 * and presenter from the component found through ServiceLocator. Attaching to a window binds the
 * layout and hands the view to the presenter, and detaching takes it back. In the layout editor
 * every step is skipped, so the fields stay null.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.SignInBindingBase;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class SignInView extends FrameLayout implements AnalyticsTracker.Screen {

    TaggedLogger tracker;
    SignInPresenter presenter;
    SignInBindingBase binding;
    String screenName;

    public SignInView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Throws ClassCastException if the located service is not a SignInScreenComponent.
        if (!isInEditMode()) ((SignInScreen.SignInScreenComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) tracker.info(this, "onFinishInflate");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // Bound before attachView because the presenter's onLoadState reads binding.pager and
            // binding.tabs.
            binding = (SignInBindingBase) android.databinding.DataBindingUtil.bind(this);
            presenter.attachView(this);
            tracker.info(this, "onAttachedToWindow");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            // The presenter is released before super finishes the detach.
            presenter.detachView(this);
            tracker.info(this, "onDetachedFromWindow");
        }
        super.onDetachedFromWindow();
    }

    @Override
    public String getScreenName() {
        // Null until the presenter reports the first selected page.
        return screenName;
    }

}
