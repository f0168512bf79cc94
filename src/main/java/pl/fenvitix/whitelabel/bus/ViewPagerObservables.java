package pl.fenvitix.whitelabel.bus;

import android.support.v4.view.ViewPager;

import rx.Observable;

public class ViewPagerObservables {

  public static Observable<Integer> selectedPages(ViewPager view) {
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    // Mode 0 is MODE_PAGER, so this emits page indices, not scroll states.
    return Observable.create(new ViewPagerPageSelectedOnSubscribe(view, 0));
  }

  public static Observable<ViewPagerPageScrollOnSubscribe.PageScrollEvent> scrollEvents(ViewPager view) {
    // The view is checked for null before anything is built.
    com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
    return Observable.create(new ViewPagerPageScrollOnSubscribe(view));
  }

  /**
   * Same as selectedPages; the profile screen presenter calls it under this name.
   */
  public static Observable<Integer> pageSelections(ViewPager view) {
    return selectedPages(view);
  }

  /**
   * Same as scrollEvents; the profile screen presenter calls it under this name.
   */
  public static Observable<ViewPagerPageScrollOnSubscribe.PageScrollEvent> pageScrolls(ViewPager view) {
    return scrollEvents(view);
  }
}
