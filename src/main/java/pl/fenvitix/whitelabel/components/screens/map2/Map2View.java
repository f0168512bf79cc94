package pl.fenvitix.whitelabel.components.screens.map2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.map2.di.MapComponent;
import pl.fenvitix.whitelabel.databinding.Map2Binding;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Root view of the map screen (layout screen_map2). It receives its presenter and logger from the
 * screen's MapComponent.
 */
public class Map2View extends FrameLayout {

    Map2Binding binding;

    Map2Component presenter;
    TaggedLogger logger;

    public Map2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, where presenter and logger stay null.
        if (!isInEditMode()) {
            ((MapComponent) ServiceLocator.getService(context)).injectMap2View(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is set before takeView, so the presenter finds it when it loads.
            binding = (Map2Binding) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
        super.onDetachedFromWindow();
    }
}
