package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that layouts place over a background image to show an animated SVG. Nothing in the
 * app drives it yet, so it draws nothing of its own.
 */
public class AnimatedSvgView extends View {

    public AnimatedSvgView(Context context) {
        super(context);
    }

    public AnimatedSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
