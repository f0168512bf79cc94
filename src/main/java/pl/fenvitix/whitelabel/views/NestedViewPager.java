/*
 * Pager that decides, per gesture, whether ancestors may take its touches. On touch down it blocks
 * interception by its parent and by any SwipeDrawerLayout or SwipeRefreshLayout ancestor unless it
 * shows its last page. On move, a rightward drag past the slop on page 0 blocks them too,
 * publishes true on the subject and claims the gesture.
 */
package pl.fenvitix.whitelabel.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import rx.subjects.BehaviorSubject;

/**
 * Extended ViewPager that works more comfortable with ViewPagers nested in another ViewPagers
 */
public class NestedViewPager extends ViewPager {

	public final BehaviorSubject<Boolean> edgeSwipeSubject = BehaviorSubject.create();
	// the name the profile screen listens under for the swipe that closes it
	public final BehaviorSubject<Boolean> closeEvents = edgeSwipeSubject;

	private float touchStartX;
	private int touchSlop;

	public NestedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartX = MotionEvent.obtain(ev).getX();
				PagerAdapter adapter = getAdapter();
				if (adapter != null && adapter.getCount() > 1) {
					// With 3 pages, items 0 and 1 block ancestors while item 2 lets them
					// intercept, so an outer pager can take a swipe past the end.
					setParentsDisallowIntercept(getCurrentItem() < (adapter.getCount() - 1));
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float touchMoveX = ev.getX();
				float diff = touchMoveX - touchStartX;
				// A positive diff means the finger moved right, and the subject receives true on
				// every move that passes this check.
				if (diff > touchSlop && getCurrentItem() == 0) {
					setParentsDisallowIntercept(true);
					edgeSwipeSubject.onNext(true);
					return true;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void setParentsDisallowIntercept(boolean disallowIntercept) {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowIntercept);
			while (parent != null) {
				if (parent instanceof SwipeDrawerLayout || parent instanceof SwipeRefreshLayout) {
					parent.requestDisallowInterceptTouchEvent(disallowIntercept);
				}
				parent = parent.getParent();
			}
		}
	}

}
