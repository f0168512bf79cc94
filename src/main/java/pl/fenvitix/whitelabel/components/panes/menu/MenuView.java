/*
 * Inflated menu layout that, when constructed, casts the service ServiceLocator finds for its
 * context to MenuComponent and injects its presenter, then hands itself to that presenter on
 * window attach and drops itself on detach.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;

public class MenuView extends LinearLayout {

	MenuPresenter presenter;

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);

		((MenuModule.MenuComponent) ServiceLocator.getService(context)).inject(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		presenter.takeView(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

}
