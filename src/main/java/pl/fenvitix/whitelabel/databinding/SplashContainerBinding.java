/*
 * Exposes the FrameLayout container of a splash layout, supplied by the subclass that located it.
 * localFieldCount passes straight to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SplashContainerBinding extends ViewDataBinding {

	public final FrameLayout container;

	protected SplashContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
	}

}
