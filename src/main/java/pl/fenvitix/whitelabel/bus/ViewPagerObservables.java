package pl.fenvitix.whitelabel.bus;

import android.support.v4.view.ViewPager;

import j.f_2;

public class ViewPagerObservables {

  public static f_2<Integer> selectedPages(ViewPager view) {
    com.g.a.a.b_2.a(view, "view == null");
    // Mode 0 is MODE_PAGER, so this emits page indices, not scroll states.
    return f_2.a(new ViewPagerPageSelectedOnSubscribe(view, 0));
  }

  public static f_2<ViewPagerPageScrollOnSubscribe.PageScrollEvent> scrollEvents(ViewPager view) {
    // The view is checked for null before anything is built.
    com.g.a.a.b_2.a(view, "view == null");
    return f_2.a(new ViewPagerPageScrollOnSubscribe(view));
  }
}
