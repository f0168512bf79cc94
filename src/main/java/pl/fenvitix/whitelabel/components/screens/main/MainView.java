/*
 * Root view of the main screen: a SwipeDrawerLayout whose fields are injected in the constructor
 * and which registers itself with the presenter while attached to a window. Injection goes through
 * the screen component that ServiceLocator returns for the view's context. Every step is skipped
 * in edit mode, so layout previews run without a presenter.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;
import android.util.AttributeSet;

import pl.fenvitix.whitelabel.databinding.BaseMainBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;
import pl.fenvitix.whitelabel.views.SwipeDrawerLayout;

public class MainView extends SwipeDrawerLayout implements AnalyticsTracker.Screen {

    BaseMainBinding binding;

    MainPresenter presenter;
    TaggedLogger helper;
    String screenName;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection must happen here, before onAttachedToWindow uses the presenter field.
        if (!isInEditMode()) {
            ((MainScreenModule.MainScreenInjector) ServiceLocator.getService(context))
                    .inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The binding is recreated on every attach, and only then is the view handed to the
            // presenter.
            binding = (BaseMainBinding) android.databinding.DataBindingUtil.bind(this);

            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches from the presenter before the superclass detach, the reverse of the attach
        // order.
        if (!isInEditMode()) {
            presenter.detachView(this);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    /** Same as attachViews; the name MainPresenter uses. */
    public void alignMessageBox(android.view.View contentView, android.view.View drawerView) {
        attachViews(contentView, drawerView);
    }

    /** Same as stateObservable; the name MainPresenter uses. */
    public rx.subjects.BehaviorSubject<Integer> tabSelections() {
        return stateObservable();
    }
}
