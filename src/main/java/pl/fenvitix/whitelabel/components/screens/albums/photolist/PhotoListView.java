/*
 * Hosts the photo grid and ties it to the presenter while the view is in a window. The constructor
 * fetches the screen component from the context and lets it inject the presenter. Attaching binds
 * the layout and hands the view over, and detaching takes it back. Edit mode skips all of it.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.PhotoListBinding;
import pl.fenvitix.whitelabel.models.data.GallerySettings;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class PhotoListView extends FrameLayout implements AnalyticsTracker.Screen {

    PhotoListPresenter presenter;
    PhotoListBinding binding;

    public PhotoListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            PhotoListModule.PhotoListComponent component =
                    (PhotoListModule.PhotoListComponent) ServiceLocator.getService(context);
            component.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isInEditMode()) {
            // The binding must exist before takeView, since the presenter's onLoad reaches into
            // binding for the fab and the grid.
            binding = (PhotoListBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }

    @Override
    public String getScreenName() {
        // Type 0 names the Facebook gallery and any other type the Instagram one. This reads
        // GallerySettings, not the presenter's mode.
        switch (GallerySettings.INSTANCE.getType()) {
            case 0:
                return "Ekran Galeria Facebook";
            default:
                return "Ekran Galeria Instagram";
        }
    }
}
