package pl.fenvitix.whitelabel.adapters;

import android.content.Context;
import android.view.View;

import f.b_2;

/**
 * One row of ScreenRecyclerAdapter. getViewType must return a layout resource id, because the
 * adapter inflates it directly.
 */
public interface ScreenItem {
    int getViewType();

    b_2 createPane(ScreenFactory screenFactory, Context context, String paneId);

    void bindView(View v);
}
