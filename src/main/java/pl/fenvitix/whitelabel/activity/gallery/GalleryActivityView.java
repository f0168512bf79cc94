/*
 * Root layout of the gallery activity. It gets its GalleryPresenter from the GalleryComponent in
 * its context and hands itself to that presenter while attached to a window. The toolbar frame
 * binding is made before takeView, so the presenter finds binding set, and dropView on detach ends
 * the pairing.
 */
package pl.fenvitix.whitelabel.activity.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.databinding.ToolbarFrameBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class GalleryActivityView extends LinearLayout {
	GalleryPresenter presenter;
	ToolbarFrameBinding binding;

	public GalleryActivityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Layout editor previews have no scope, so injection is skipped there.
		if (isInEditMode()) return;
		((GalleryActivity.GalleryComponent) ServiceLocator.getService(context)).inject(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isInEditMode()) return;
		binding = android.databinding.DataBindingUtil.bind(this);
		presenter.takeView(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isInEditMode()) return;
		presenter.dropView(this);
	}
}
