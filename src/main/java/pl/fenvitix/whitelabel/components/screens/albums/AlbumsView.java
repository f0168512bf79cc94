/*
 * Frame layout for the albums screen that takes its presenter by injection from the component
 * found through the ServiceLocator when it is built. It binds itself with data binding when
 * attached and holds the presenter's view slot from attach to detach. It also gives analytics a
 * screen name chosen by the gallery type.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.databinding.AlbumsBindingBase;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.GallerySettings;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class AlbumsView extends FrameLayout implements AnalyticsTracker.Screen
{
    AlbumsPresenter presenter;
    AlbumsBindingBase binding;

    public AlbumsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // In editor preview mode the view skips injection, binding and presenter calls.
        if (!isInEditMode()) {
            AlbumsScreen.AlbumsComponent component = (AlbumsScreen.AlbumsComponent) ServiceLocator.getService(context);
            component.inject(this);
        }
    }

    @Override protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Binding runs before takeView, so the presenter gets a view whose binding is set.
            binding = (AlbumsBindingBase) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
        }
    }

    @Override protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }

    @Override public String getScreenName()
    {
        // Type 0 picks the Facebook name; any other value picks Instagram.
        return GallerySettings.INSTANCE.getType() == 0
                ? "Ekran Galeria Facebook"
                : "Ekran Galeria Instagram";
    }
}
