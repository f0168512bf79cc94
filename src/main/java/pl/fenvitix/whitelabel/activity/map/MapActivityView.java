/*
 * FrameLayout tied to the MapScreen. Its constructor injects screenComponent through the
 * MapActivityComponent found from its Context, attaching to the window calls attach, and detaching
 * calls dropView. Each step is skipped in edit mode, so layout previews never do the service
 * lookup, and screenComponent then stays null.
 */
package pl.fenvitix.whitelabel.activity.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;

public class MapActivityView extends FrameLayout {

    MapScreen screenComponent;

    public MapActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ServiceLocator.<MapActivity.MapActivityComponent>getService(context)
                    .injectMapActivityView(this);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            screenComponent.attach(this);
        }
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            screenComponent.dropView(this);
        }
    }
}
