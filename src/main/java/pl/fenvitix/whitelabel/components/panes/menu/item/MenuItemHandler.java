/*
 * Declares what a menu item handler provides: a view type, a view created in a named Mortar scope,
 * and view binding.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item;

import android.content.Context;
import android.view.View;

import mortar.MortarScope;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;

public interface MenuItemHandler {
    int getViewType();
    MortarScope createView(ScreenFactory screenFactory, Context context, String scopeName);
    void bindView(View view);
}
