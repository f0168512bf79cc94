/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it moves sideways past the touch
 * slop, so children that scroll horizontally keep the touch. DOWN records the x position, and a
 * MOVE past the slop returns false; otherwise the parent class decides.
 */
package pl.fenvitix.whitelabel.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private float downX;
    private int touchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is scaled for screen density; it is the distance a finger must move
        // before the motion counts as a scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent _event = MotionEvent.obtain(event);
                downX = _event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px, a down at x 100 and a move to x 130 gives 30 > 24, so the
                // layout doesn't intercept. Mostly vertical drags fall through to the refresh
                // handling in the parent class.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

}
