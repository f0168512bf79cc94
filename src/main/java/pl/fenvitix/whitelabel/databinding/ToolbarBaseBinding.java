/*
 * Exposes the app bar, its toolbar and the content container shared by toolbar layouts. A subclass
 * locates the three views and passes them in appBarLayout, container, toolbar order.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

	public final AppBarLayout appBarLayout;
	public final FrameLayout container;
	public final Toolbar toolbar;

	protected ToolbarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, FrameLayout container, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.appBarLayout = appBarLayout;
		this.container = container;
		this.toolbar = toolbar;
	}

}
