/*
 * Declares the views an album-item binding exposes (a cover image, a gradient view and a title)
 * and the album item it holds. A subclass finds these views and supplies them through the
 * protected constructor.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.screens.albums.album.AlbumItem;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {

    public final ImageView cover;
    public final View gradient;
    protected AlbumItem item;
    public final TextView title;

    protected AlbumItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView cover, View gradient, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.gradient = gradient;
        this.title = title;
    }
    /**
     * AlbumItemBinding implements this. It stores the item and requests a rebind that writes the
     * item's name into title.
     */
    public abstract void setItem(AlbumItem item);

}
