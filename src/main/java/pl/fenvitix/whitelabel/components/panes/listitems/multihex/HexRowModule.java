/*
 * Ties the hex-row pane to its layout and builds its dependency component. convert wraps the
 * parent screen injector in a MultiHexComponentImpl together with a new HexRowColors. The
 * factories in this package call HexRowColors to resolve colors and timing against a Context.
 * HexRowComponent adds injection of HexRowView and maps the getter names its parent interfaces
 * declare onto its own getters through default methods.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.main.MainPresenter;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.adapters.Converter;

@ScreenLayout(R.layout.pane_hexrow)
public class HexRowModule implements Converter<MainScreenModule.MainScreenInjector> {

    /**
     * Because it extends MainScreenInjector, this component can stand wherever the screen injector
     * is expected while also injecting HexRowView.
     */
    public interface HexRowComponent extends MainScreenModule.MainScreenInjector {
        void inject(HexRowView hexRowView);

        // Names the generated component implements, joined to the ones its parent interfaces declare.
        void inject(pl.fenvitix.whitelabel.activity.main.MainActivityView view);

        @Override
        org.joda.time.format.DateTimeFormatter getIoScheduler();

        @Override
        pl.fenvitix.whitelabel.bus.EventBus getEventBus();

        @Override
        java.util.concurrent.atomic.AtomicBoolean getPendingFlag();

        @Override
        java.util.concurrent.atomic.AtomicBoolean getConsumedFlag();

        @Override
        java.util.concurrent.atomic.AtomicBoolean getRefreshFlag();

        @Override
        MainPresenter getMainPresenter();

        @Override
        pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getMainActivityPresenter();

        /**
         * Each default below forwards a parent-declared name to a getter of this interface, so the
         * generated component only has to implement those getters; for example
         * getDateTimeFormatter returns whatever getIoScheduler returns.
         */
        @Override
        default void injectView(pl.fenvitix.whitelabel.activity.main.MainActivityView view) {
            inject(view);
        }

        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
            return getIoScheduler();
        }

        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return getEventBus();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() {
            return getPendingFlag();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return getConsumedFlag();
        }

        @Override
        default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() {
            return getRefreshFlag();
        }

        @Override
        default MainPresenter getPresenter6() {
            return getMainPresenter();
        }

        @Override
        default pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getPresenter3() {
            return getMainActivityPresenter();
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing HexRowModule, which convert
     * supplies. Every method reads its resource from the given Context at call time.
     */
    public class HexRowColors {

        int frameColor(Context context) {
            return android.support.v4.content.ContextCompat.getColor(context, R.color.hex_frame_normal);
        }

        int transparentColor(Context context) {
            return android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent);
        }

        int whiteTransparentColor(Context context) {
            return android.support.v4.content.ContextCompat.getColor(context, R.color.white_transparent66);
        }

        /**
         * Reads the platform's short animation duration in milliseconds and widens the int to
         * long.
         */
        long shortAnimTime(Context context) {
            return context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        }
    }

    /**
     * Called with the parent screen injector; each call builds a new component with its own
     * HexRowColors.
     */
    @Override
    public Object convert(MainScreenModule.MainScreenInjector container) {
        return MultiHexComponentImpl.builder().setScreenComponent(container).setHexRowModule(new HexRowColors()).build();
    }
}
