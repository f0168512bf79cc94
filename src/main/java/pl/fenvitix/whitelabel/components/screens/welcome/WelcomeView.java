/*
 * Welcome screen root layout that gets its logger and presenter through injection. Each attach
 * creates a data binding and then registers the view with the presenter. Each detach unregisters
 * the view before the base class detaches.
 */
package pl.fenvitix.whitelabel.components.screens.welcome;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.WelcomeBinding;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class WelcomeView extends LinearLayout  {

    TaggedLogger logger;
    WelcomePresenter presenter;

   WelcomeBinding binding;

    /**
     * The context must resolve through ServiceLocator to a WelcomeScreenComponent, or the cast
     * throws. Injection fills logger and presenter, which the callbacks below use without null
     * checks.
     */
    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((WelcomeScreen.WelcomeScreenComponent) ServiceLocator.getService(context))
                .inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        logger.info(this, "onFinishInflate");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding = DataBindingUtil.bind(this);
        // Binding is assigned first, so it already exists when the presenter receives the view.
        presenter.takeView(this);
        logger.info(this, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the view before super.onDetachedFromWindow keeps the presenter from holding a
        // detached view.
        presenter.dropView(this);
        logger.info(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
    }
}
