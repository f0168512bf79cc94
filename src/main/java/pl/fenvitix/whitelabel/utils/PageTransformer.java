package pl.fenvitix.whitelabel.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades pages as they scroll away from the centre: the page in the middle is opaque and a page one
 * full width or more away is at half opacity.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - distance));
    }
}
