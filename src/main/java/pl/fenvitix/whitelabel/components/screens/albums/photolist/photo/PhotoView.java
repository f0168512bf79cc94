/*
 * Card view for one photo tile. It gets its presenter from the PhotoComponent found through its
 * Context when constructed, binds its layout and attaches the presenter when added to a window,
 * and detaches the presenter when removed. In edit mode all of this is skipped.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.photo.PhotoScreen.PhotoComponent;
import pl.fenvitix.whitelabel.databinding.PhotoSelectionBaseBinding;

public class PhotoView extends CardView {

    PhotoPresenter presenter;
    PhotoSelectionBaseBinding binding;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            PhotoComponent component = (PhotoComponent) ServiceLocator.getService(context);
            component.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is set before attach so the presenter can reach the child views through
            // it.
            binding = (PhotoSelectionBaseBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.attach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detach(this);
        }
    }

    /**
     * Used by PhotoViewModel.bindView to hand the model to this tile's presenter.
     */
    public PhotoPresenter getPresenter() {
        return presenter;
    }
}
