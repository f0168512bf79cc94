/*
 * Frame around a ViewPager that turns off clipping on itself and on the pager, so pages drawn
 * beyond the pager's bounds stay visible, and forwards the touches it receives to the pager.
 */
package pl.fenvitix.whitelabel.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

	ViewPager pager;

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClipChildren(false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The cast throws ClassCastException if the first child is not a ViewPager.
		pager = (ViewPager) getChildAt(0);
		if (pager == null) {
			throw new NullPointerException("Pager container require View Pager as a first child of it.");
		}
		pager.setClipChildren(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return pager.dispatchTouchEvent(ev);
	}
}
