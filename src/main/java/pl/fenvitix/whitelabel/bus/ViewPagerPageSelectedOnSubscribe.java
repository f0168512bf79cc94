/*
 * Bridges ViewPager page-change callbacks to an Integer stream. MODE_PAGER forwards selected page
 * indexes, MODE_STATE forwards scroll-state values, and each subscription first receives a
 * starting value. Registration and removal follow the same main-thread pattern as the scroll
 * source.
 */
package pl.fenvitix.whitelabel.bus;

import android.support.v4.view.ViewPager;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the selected page or the scroll state of a {@link ViewPager}, depending on the mode.
 */
class ViewPagerPageSelectedOnSubscribe implements Observable.OnSubscribe {
	
	/**
	 * Only MODE_PAGER and MODE_STATE are matched; any other value leaves just the starting 0.
	 */
	int mode;
	ViewPager pager;
	
	ViewPagerPageSelectedOnSubscribe(ViewPager pager, int mode) {
		this.pager = pager;
		this.mode = mode;
	}

	@Override 
	public void call(Object subscriberObj) {
		subscribeToSelection((Subscriber<? super Integer>) subscriberObj);
	}

	@SuppressWarnings("deprecation")
	public void subscribeToSelection(final Subscriber<? super Integer> subscriber) {
		ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (subscriber.isUnsubscribed()) {
					return;
				}

				if(mode == MODE_PAGER) {
					subscriber.onNext(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (subscriber.isUnsubscribed()) {
					return;
				}

				if(mode == MODE_STATE) {
					subscriber.onNext(state);
				}
			}
		};

		pl.fenvitix.support.util.ThreadChecks.checkMainThread();

		pager.addOnPageChangeListener(listener);

		subscriber.add(new rx.android.MainThreadSubscription() {
			@Override 
			protected void onUnsubscribe() {
				pager.removeOnPageChangeListener(listener);
			}
		});

		
		// With the pager on page 3 in MODE_PAGER the first item is 3; any other mode starts with
		// 0.
		subscriber.onNext(mode == MODE_PAGER ? pager.getCurrentItem() : 0);
	}
	
	static final int MODE_PAGER = 0;
	static final int MODE_STATE = 1;
}
