/*
 * Frame layout for one image tile. Its constructor injects the presenter and item from the
 * context's ImageComponent. Attaching binds the layout and hands the view to the presenter, and
 * detaching takes it back.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.HexImageBindingBase;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;

public class ImageView extends FrameLayout implements ScreenPagerAdapter.ItemWrapper {
	ImagePresenter presenter;

	ImageItem item;

	HexImageBindingBase binding;

	public ImageView(Context context, AttributeSet attrs) {
		// The context's service must be an ImageItem.ImageComponent, or the cast throws
		// ClassCastException.
		super(context, attrs);
		((ImageItem.ImageComponent) ServiceLocator.getService(context)).inject(this);
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Bound before takeView, because the presenter's onLoad reads binding.hexImageView.
		binding = (HexImageBindingBase) android.databinding.DataBindingUtil.bind(this);
		presenter.takeView(this);
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

	@Override public Object getItem() {
		return item;
	}
}
