/*
 * Album card view that gets its presenter from the component found through the context, and hands
 * itself to that presenter while attached to a window. Edit mode skips injection and all presenter
 * calls, leaving presenter null in layout previews.
 */
package pl.fenvitix.whitelabel.components.screens.albums.album;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import pl.fenvitix.whitelabel.databinding.AlbumItemBaseBinding;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class AlbumView extends CardView {

	AlbumViewPresenter presenter;
	AlbumItemBaseBinding binding;

	public AlbumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			((AlbumPane.AlbumPaneComponent) ServiceLocator.getService(context)).inject(this);
		}
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isInEditMode()) {
			// Bound before takeView so that view.binding is ready when AlbumViewPresenter reads it
			// in onLoad.
			binding = (AlbumItemBaseBinding) android.databinding.DataBindingUtil.bind(this);
			presenter.takeView(this);
		}
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!isInEditMode()) {
			presenter.dropView(this);
		}
	}

	public AlbumViewPresenter getPresenter() {
		return presenter;
	}
}
