/*
 * Moves the root view's videoView sideways as ViewPager pages scroll. For a page within one width
 * of center, videoView's translation is -position × pageWidth / divisor. For example, a width of
 * 1080 at position 0.5 gives -135 px. Pages farther out get alpha 1. Exceptions, such as a missing
 * videoView, are printed and swallowed.
 */
package pl.fenvitix.whitelabel.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import pl.fenvitix.czater.R;

public class VideoPageTransformer implements ViewPager.PageTransformer {

    private int divisor;
    private Context context;

    public VideoPageTransformer(Context context) {
        this.context = context;
    }

    @Override
    public void transformPage(View view, float position) {

        divisor = 4;

        try {
            if (position >= -1 && position <= 1)
            {
                View v1 = view.getRootView().findViewById(R.id.videoView);

                int pageWidth = view.getWidth();

                v1.setTranslationX(-position * pageWidth / this.divisor);
            }
            else {
                view.setAlpha(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
