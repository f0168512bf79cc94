/*
 * Builds the dependency component for the overlay pane from the parent activity component. It also
 * defines the module that supplies the pane's bounds, background color, animation duration and
 * stroke width. The pane's factories call into OverlayPaneModule. OverlayView casts the service it
 * looks up to OverlayViewInjector so that its fields get filled.
 */
package pl.fenvitix.whitelabel.components.panes.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_overlay)
public class OverlayPaneBinder implements Converter<ScopedActivity.ActivityComponent> {
    @Override
    public Object convert(final ScopedActivity.ActivityComponent parent) {
        // A new OverlayPaneModule is made on each convert call. Because it is an inner class, it
        // is bound to this binder instance.
        return OverlayPaneComponent.builder()
                .activityModule(parent)
                .overlayViewModule(new OverlayPaneModule())
                .build();
    }

    public class OverlayPaneModule {
        Rect provideBounds() {
            return new Rect(1, 1, 1, 1);
        }

        int provideBackgroundColor(final Context context) {
            // Resolves the color through ContextCompat so the lookup works on every supported API
            // level.
            return android.support.v4.content.ContextCompat.getColor(context, R.color.transparent90);
        }

        long provideAnimationDuration(final Context context) {
            // Reads the platform's long animation time in milliseconds; the int widens to long.
            return context.getResources().getInteger(android.R.integer.config_longAnimTime);
        }

        float provideStrokeWidth(final Context context) {
            // Converts 2dp to pixels for the current screen density. For example, at a density of
            // 3.0 this gives 6.0.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * OverlayView uses this component: inject fills its fields. The default methods answer the
     * parent ActivityComponent getters by forwarding each one to this component's own getter.
     */
    public interface OverlayViewInjector extends ScopedActivity.ActivityComponent {
        void inject(final OverlayView view);

        // Getter names the generated component implements, joined to the parent interface's rings.
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        org.joda.time.format.DateTimeFormatter getBus();

        java.util.concurrent.atomic.AtomicBoolean getSecondAtomicFlag();

        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return getEventBus();
        }

        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
            return getBus();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return getSecondAtomicFlag();
        }
    }
}
