package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule;
import pl.fenvitix.whitelabel.adapters.Converter;

/**
 * Supplies the pane layout, and converts the main screen injector into the component that injects
 * HexRowView.
 */
@ScreenLayout(R.layout.pane_hexrow)
public class HexRowModule implements Converter<MainScreenModule.MainScreenInjector> {

    public interface HexRowComponent extends MainScreenModule.MainScreenInjector {
        void inject(HexRowView hexRowView);
    }

    /**
     * This is an inner class, so each instance belongs to a HexRowModule. Every call resolves its
     * color again from the context it is given.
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
         * The platform short animation duration, widened from int to long.
         */
        long shortAnimTime(Context context) {
            return context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        }
    }

    @Override
    public Object convert(MainScreenModule.MainScreenInjector container) {
        return MultiHexComponentImpl.builder().setScreenComponent(container).setHexRowModule(new HexRowColors()).build();
    }
}
