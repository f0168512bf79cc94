/*
 * Adapts ViewPager scrolling into an Observable source. Each subscription builds its own listener,
 * runs the main-thread check, registers the listener and ties its removal to the subscriber. From
 * then on, each onPageScrolled call becomes a PageScrollEvent with the position and fractional
 * offset. Nothing is emitted at subscribe time.
 */
package pl.fenvitix.whitelabel.bus;

import android.support.v4.view.ViewPager;

import rx.Observable;
import rx.Subscriber;

public class ViewPagerPageScrollOnSubscribe implements Observable.OnSubscribe {

  ViewPager pager;

  @Override
  public void call(Object subscriberObj) {
    subscribeToPages((Subscriber) subscriberObj);
  }

  ViewPagerPageScrollOnSubscribe(ViewPager pager) {
    this.pager = pager;
  }

  public void subscribeToPages(final Subscriber<? super PageScrollEvent> subscriber) {
    ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float offset, int offsetPx) {
        if (!subscriber.isUnsubscribed()) {
          subscriber.onNext(new PageScrollEvent(position, offset));
        }
      }
    };
    pl.fenvitix.support.util.ThreadChecks.checkMainThread();
    pager.addOnPageChangeListener(listener);
    // MainThreadSubscription runs onUnsubscribe on the main thread, so the listener is removed
    // there even if unsubscription comes from another thread.
    subscriber.add(new rx.android.MainThreadSubscription() {
      @Override
      protected void onUnsubscribe() {
        pager.removeOnPageChangeListener(listener);
      }
    });
  }

  public class PageScrollEvent {

    public int position = 0;
    public float positionOffset = 0;
    /**
     * Same value as positionOffset; the horizontal list presenter reads it under this name.
     */
    public float offset = 0;

    public PageScrollEvent(int position, float positionOffset) {
      this.position = position;
      this.positionOffset = positionOffset;
      this.offset = positionOffset;

    }
  }
}
