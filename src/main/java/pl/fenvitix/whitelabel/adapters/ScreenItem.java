/*
 * Recycler item: its view type is the layout id to inflate, createPane supplies the scope, and
 * bindView fills the view.
 */
package pl.fenvitix.whitelabel.adapters;

import android.content.Context;
import android.view.View;

import mortar.MortarScope;

public interface ScreenItem {
    int getViewType();

    MortarScope createPane(ScreenFactory screenFactory, Context context, String paneId);

    void bindView(View v);
}
